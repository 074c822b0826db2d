package sync;

/** A gate that starts closed; threads waiting on it are woken once it opens. */
public final class Gate {
    public boolean closed = true;

    public synchronized void open() {
        closed = false;
        notifyAll();
    }
}
