// Stand-in for Firebase Remote Config's settings (and their builder): the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

/** Config settings; built from a builder of the same class. */
public class FetchSettings {
    public long minimumFetchIntervalInSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;

    /** A builder with the default settings; the int selects nothing here. */
    public FetchSettings(int type) {
    }

    public FetchSettings(FetchSettings builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
