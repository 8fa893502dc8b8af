// Stand-in for a Firebase Remote Config background call: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import java.util.concurrent.Callable;

/** Type 1 (the one the app uses): stores the settings in the fetch metadata. */
public class ConfigCallable implements Callable<Object> {
    private final RemoteConfigClient client;
    private final FetchSettings settings;

    public ConfigCallable(RemoteConfigClient client, int type, FetchSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Object call() {
        client.fetchHandler.metadata.prefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
