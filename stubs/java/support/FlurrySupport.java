// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): whether the SDK is on the class path, which
// the stand-in is.
package support;

public class FlurrySupport {

    public static boolean isAvailable() {
        return true;
    }
}
