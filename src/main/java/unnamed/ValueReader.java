/*
 * Contract for reading one value of type V from a JsonReader, given a dpi float.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Value readers.
 */
public interface ValueReader<V> {
    V readValue(JsonReader reader, float dpi) throws IOException;
}
