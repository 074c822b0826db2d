// Stand-in for the fragment library's helper HelperHolder calls on each menu provider; it does nothing here.
package androidx.fragment.app;

public final class h1_2 {
    private h1_2() {}

    public static void g(Object provider) {}
}
