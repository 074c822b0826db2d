// Stand-in for the ads SDK's background executor.
package p2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z2_2 {
    public static final Executor b = Executors.newCachedThreadPool();
}
