// Stand-in for the ads SDK's listener for the end of its start-up (the app passes one, declaring no method).
package y1;

public interface b_2 {
}
