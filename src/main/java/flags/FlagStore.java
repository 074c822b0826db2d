package flags;

import java.util.concurrent.atomic.AtomicBoolean;

/** The ads flags' shared state. */
public final class FlagStore {
    private FlagStore() {}

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
