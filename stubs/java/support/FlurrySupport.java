// Stand-in for the Flurry analytics SDK (not served by any registry): whether the SDK is on the class path, which
// the stand-in is.
package support;

public class FlurrySupport {

    public static boolean isAvailable() {
        return true;
    }
}
