// Stand-in for the JSON parser's streaming reader (not the real library): gson's real streaming reader.
package json;

import java.io.Reader;

public class JsonReader extends com.google.gson.stream.JsonReader {
    public JsonReader(Reader in) {
        super(in);
    }
}
