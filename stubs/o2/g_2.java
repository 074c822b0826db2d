// Stand-in for the ads SDK's full-screen content callback: m shown, k dismissed, l failed to show.
package o2;

public abstract class g_2 {
    public g_2(final int unused) {
    }

    public abstract void k();

    public abstract void l(t1.a_2 error);

    public abstract void m();
}
