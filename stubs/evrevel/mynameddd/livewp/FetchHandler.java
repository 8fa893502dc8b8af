// Stand-in for Firebase Remote Config's fetch handler: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** What fetching needs; {@link FetchContinuation} fetches. */
public class FetchHandler {
    /** 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 12 * 60 * 60L;

    public final Context context;
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final Metadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();

    FetchHandler(Context context, Executor executor, ConfigCache fetchedCache) {
        this.context = context;
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        metadata = new Metadata(context);
    }

    /** The fetch settings and the last fetch time, kept across launches. */
    public static class Metadata {
        public final SharedPreferences prefs;

        Metadata(Context context) {
            prefs = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
        }
    }
}
