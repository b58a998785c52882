// Stand-in for the JSON parser's helpers (not the real library): reads a float given as a number or as the
// first element of an array.
package parser;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import json.JsonException;
import json.JsonReader;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static float readFloat(JsonReader reader) throws JsonException {
        try {
            JsonToken token = reader.peek();
            if (token == JsonToken.NUMBER) {
                return (float) reader.nextDouble();
            }
            if (token != JsonToken.BEGIN_ARRAY) {
                throw new JsonException("Expected a float, found " + token, null);
            }
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            throw new JsonException("Cannot read a float", e);
        }
    }
}
