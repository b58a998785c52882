// Stand-in for the ad SDK's ad request data (not the real SDK): the placement an ad is requested for.
package scarcommon;

public class AdRequestInfo {
    public String placementId;

    public AdRequestInfo(String placementId) {
        this.placementId = placementId;
    }
}
