// Stand-in for the ads SDK's error report for a failed ad load.
package t1;

public final class k_2 extends a_2 {
    public k_2(final String message) {
        super(message);
    }
}
