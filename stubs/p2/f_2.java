// Stand-in for the ads SDK's loaded app-open ad: a is its show transport, b holds its full-screen callback.
package p2;

public final class f_2 {
    public final a_2 a = new a_2();
    public final g_2 b = new g_2();
}
