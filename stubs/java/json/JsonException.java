// Stand-in for the JSON parser's exception (not the real library): a value could not be read.
package json;

public class JsonException extends Exception {
    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
