// Stand-in for the ads SDK's flag group; d says whether loads run on a background executor (off).
package p2;

public final class t_2 {
    public static final k_2 d = new k_2(Boolean.FALSE);
}
