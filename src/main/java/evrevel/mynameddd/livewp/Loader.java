package evrevel.mynameddd.livewp;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes itself as JSON into the writer.
 */
public interface Loader {

    void writeTo(JsonWriter writer) throws IOException;
}
