package unnamed;

public interface TaggedValue2 extends TaggedValue {
}
