package evrevel.mynameddd.livewp;

import android.util.JsonWriter;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

public final class JsonHelper {

    /** JSON's null, the value where none is given. */
    public static final Object defaultValue = JSONObject.NULL;

    /** Writes "headers": an object with one string member per entry of the map. */
    public static void writeHeaders(JsonWriter writer, Map headers) throws IOException {
        writer.name("headers").beginObject();
        for (Object entry : headers.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            writer.name(String.valueOf(header.getKey())).value(String.valueOf(header.getValue()));
        }
        writer.endObject();
    }
}
