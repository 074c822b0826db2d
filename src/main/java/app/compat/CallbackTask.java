package app.compat;

import requests.Request;
import requests.RequestJob;

/** Hands a response to the listener of the holder's RequestJob; posted to the job's handler. */
public final class CallbackTask implements Runnable {
    private final HelperHolder holder;
    private final Request response;

    // The kind is what the caller hands in; there is only one behaviour.
    public CallbackTask(HelperHolder holder, int kind, Request response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void run() {
        ((RequestJob) holder.delegate).listener.onResponse(response);
    }
}
