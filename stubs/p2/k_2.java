// Stand-in for one of the ads SDK's feature flags: c() is its value.
package p2;

public final class k_2 {
    private final Object value;

    public k_2(final Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
