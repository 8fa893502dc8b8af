package evrevel.mynameddd.livewp;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonHelper {

    /** Writes "headers": an object with one string member per entry of the map. */
    public static void writeHeaders(JsonWriter writer, Map<?, ?> headers) throws IOException {
        writer.name("headers").beginObject();
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            writer.name(String.valueOf(header.getKey())).value(String.valueOf(header.getValue()));
        }
        writer.endObject();
    }
}
