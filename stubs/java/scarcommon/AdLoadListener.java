// Stand-in for the ad SDK's load listener (not the real SDK): told when an ad handler's ad has loaded.
package scarcommon;

public interface AdLoadListener {
    void onAdLoaded();
}
