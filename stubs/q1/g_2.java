// Stand-in for the ads SDK's ad request builder.
package q1;

public final class g_2 {
    public g_2(final int unused) {
    }
}
