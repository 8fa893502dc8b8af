// Stand-in for Firebase Remote Config's get handler: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import java.util.HashSet;
import java.util.concurrent.Executor;

/** What reading a value needs: the activated and default configs, and the listeners told of activated values. */
public class ConfigGetHandler {
    public final Executor executor;
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final HashSet<ConfigParameterListener> listeners = new HashSet<>();

    ConfigGetHandler(Executor executor, ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }
}
