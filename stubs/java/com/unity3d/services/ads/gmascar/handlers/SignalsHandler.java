// Stand-in for the ad SDK's signals listener (not the real SDK): hears the collected signals as JSON, or an error.
package com.unity3d.services.ads.gmascar.handlers;

public interface SignalsHandler {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
