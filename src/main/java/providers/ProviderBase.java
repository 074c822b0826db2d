package providers;

import app.compat.HelperHolder;

/** The provider a HelperHolder built with id 9 holds below API 26. */
public class ProviderBase {
    public final HelperHolder holder;

    public ProviderBase(HelperHolder holder) {
        this.holder = holder;
    }
}
