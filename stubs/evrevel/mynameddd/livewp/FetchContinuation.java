// Stand-in for Firebase Remote Config's fetch: the code names Firebase Remote Config's classes inside its own package.
// There is no Remote Config server here: the template is read from the app's files folder.
package evrevel.mynameddd.livewp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Continues the task of the cached fetched config: answers it while the last fetch is younger than the
 * minimum interval, else fetches remote_config.json (a JSON object, key to string value) from the files
 * folder. Without that file the task fails.
 */
public class FetchContinuation implements TaskImpl.Continuation {
    private final FetchHandler handler;
    private final long minimumInterval;

    /** The headers would go with a server request; reading the file needs none. */
    public FetchContinuation(FetchHandler handler, long minimumInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumInterval = minimumInterval;
    }

    @Override
    public TaskImpl then(TaskImpl cached) throws Exception {
        long now = System.currentTimeMillis();
        long lastFetch = handler.metadata.prefs.getLong("last_fetch_time_in_millis", -1L);
        if (cached.result != null && lastFetch >= 0 && now - lastFetch < minimumInterval * 1000L) {
            return cached;
        }
        File template = new File(handler.context.getFilesDir(), "remote_config.json");
        JSONObject configs = new JSONObject(new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8));
        ConfigContainer fetched = new ConfigContainer(configs, new Date(now), new JSONArray(), new JSONObject(), 0L,
                new JSONArray());
        handler.metadata.prefs.edit().putLong("last_fetch_time_in_millis", now).commit();
        return handler.fetchedCache.putContainer(fetched);
    }
}
