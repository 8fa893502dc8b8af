// Stand-in for Firebase Remote Config's client: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Holds the three config caches and the handlers that read and fetch them. */
public class RemoteConfigClient {
    public final Context context;
    /** One background thread for all config work. */
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigGetHandler getHandler;
    public final FetchHandler fetchHandler;

    RemoteConfigClient(Context context) {
        this.context = context;
        getHandler = new ConfigGetHandler(executor, activatedCache, defaultsCache);
        fetchHandler = new FetchHandler(context, executor, fetchedCache);
    }
}
