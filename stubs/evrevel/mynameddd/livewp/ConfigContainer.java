// Stand-in for Firebase Remote Config's config container: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One config template: its values and when it was fetched. */
public class ConfigContainer {
    /** The fetch time of containers that were never fetched, such as the defaults. */
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    /** Key to value. */
    public final JSONObject configs;
    public final Date fetchTime;

    /** Experiments, personalization, template version and rollouts are not used here and not kept. */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata, long templateVersion, JSONArray rolloutMetadata) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
