// Stand-in for the ads SDK's ad request; a holds what its builder gathered.
package t1;

public final class f_2 {
    public final q1.g_2 a;

    public f_2(final q1.g_2 builder) {
        this.a = builder;
    }
}
