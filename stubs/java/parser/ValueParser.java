// Stand-in for the JSON parser's value-parser interface (not the real library): reads one value from a reader
// and scales it.
package parser;

import json.JsonException;
import json.JsonReader;

public interface ValueParser {
    Object multiply(JsonReader reader, float scale) throws JsonException;
}
