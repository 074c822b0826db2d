package requests;

/** Told when a request has its response. */
public interface RequestCallback {
    void onRequestComplete(Request response);
}
