package unnamed;

public final class DependencyFactory implements kt2 {
    public final vt2<t92> firstProvider;

    public final vt2<ef2> secondProvider;

    public final vt2<on1> thirdProvider;

    public final vt2<zq1> fourthProvider;

    public DependencyFactory(vt2<t92> firstProvider, vt2<ef2> secondProvider, vt2<on1> thirdProvider, vt2<zq1> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }


    @Override
    public final Object get() {
        t92 first = this.firstProvider.get();
        ef2 second = this.secondProvider.get();
        on1 third = this.thirdProvider.get();
        zq1 fourth = this.fourthProvider.get();
        // dr1 takes the fourth provider's value before the third's, so keep this argument order
        // when editing.
        dr1 result = new dr1(first, second, fourth, third);
        nc.a(result, "Cannot return null from a non-@Nullable @Provides method");
        return (rm1) result;
    }
}
