// Stand-in for the ads SDK's client singleton; d.c reads a flag's value.
package z1;

public final class m {
    public static final m d = new m();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(final p2.k_2 flag) {
            return flag.c();
        }
    }
}
