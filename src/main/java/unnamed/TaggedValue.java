package unnamed;

public final class TaggedValue {
    public final gw2 source;
    public final int index;
    public final Object value;

    public TaggedValue(gw2 source, int index, Object value) {
        this.source = source;
        this.index = index;
        this.value = value;
    }

}
