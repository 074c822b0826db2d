package galois;

/** Thrown when a received block holds more errors than its error correction code words can mend. */
public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
