// Stand-in for the main-thread executor of Firebase's task library: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {
    private MainExecutors() {
    }

    /** Posts each command to the main thread. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
}
