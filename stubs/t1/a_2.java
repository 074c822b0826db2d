// Stand-in for the ads SDK's error report; c is the message.
package t1;

public class a_2 {
    public final String c;

    public a_2(final String message) {
        this.c = message;
    }
}
