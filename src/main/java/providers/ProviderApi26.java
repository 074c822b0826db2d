package providers;

import app.compat.HelperHolder;

/** The provider a HelperHolder built with id 9 holds from API 26. */
public final class ProviderApi26 extends ProviderBase {
    public ProviderApi26(HelperHolder holder) {
        super(holder);
    }
}
