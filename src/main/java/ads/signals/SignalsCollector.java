/*
 * Collects ad signals by issuing one query-info request per interstitial name and per rewarded
 * name. Each request records a slot in the shared static store and is counted on one counter. Each
 * callback fills its slot and finishes the counter. The collection task then turns every slot in
 * the store into a JSON map from signal name to query string and hands it to the handler.
 */
package ads.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import storage.AdStorage;
import provider.SignalsProvider;
import dispatch.SignalCounter;

import org.json.JSONObject;

public class SignalsCollector implements SignalsProvider {
    /**
     * Static, so each new collector replaces the store for all instances; slots from earlier calls
     * are not removed here and are reported again by later runs.
     */
    public static AdStorage signalStore;

    public SignalsCollector(AdStorage store) {
        signalStore = store;
    }

    @Override
    public void collectSignals(Context context1, String[] typesOfAds1, String[] arrayList, SignalsHandler handler) {

        SignalCounter counter = new SignalCounter();
        // Example: two interstitial names and one rewarded name give three begin calls and three
        // requests, all started before the completion task is attached.
        for (String typesOfAd : typesOfAds1) {
            counter.begin();
            requestQueryInfo(context1, typesOfAd, AdFormat.INTERSTITIAL, counter);
        }

        for (String typesOfAd : arrayList) {
            counter.begin();
            requestQueryInfo(context1, typesOfAd, AdFormat.REWARDED, counter);
        }

        SignalsCollectionTask task = new SignalsCollectionTask(handler);
        counter.onComplete = task;
        // Nothing pending: report right away
        if (counter.pending <= 0) {
            task.run();
        }
    }

    /**
     * Callers call begin before this, because the callback calls finish when it answers. A name
     * used twice overwrites the earlier slot in the store, though both requests still finish the
     * counter.
     */
    public final void requestQueryInfo(final Context context, String slotName, AdFormat adFormat, SignalCounter counter) {
        AdRequest adRequest = new AdRequest.Builder().build();
        QuerySlot slot = new QuerySlot(slotName);
        QueryInfoCallback callback = new QueryInfoCallback(slot, counter);
        ((Map) signalStore.entries).put(slotName, slot);
        QueryInfo.generate(context, adFormat, adRequest, callback);
    }

    public class SignalsCollectionTask implements Runnable {
        public SignalsHandler handler;

        public SignalsCollectionTask(SignalsHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            HashMap<String, String> infoMap = new HashMap<>();
            Map<String, QuerySlot> res = (Map<String, QuerySlot>) signalStore.entries;
            String error = null;
            // Failed slots still add their name with a null value; error ends as the message of
            // whichever failing slot the loop reaches last.
            for (Map.Entry<String, QuerySlot> item : res.entrySet()) {
                QuerySlot slot = item.getValue();
                infoMap.put(slot.signalName, slot.queryInfo != null ? slot.queryInfo.getQuery() : null);
                if (slot.error != null) {
                    error = slot.error;
                }
            }
            // Entries are keyed by signal name, so this map is empty only when the store holds no
            // slots.
            if (infoMap.size() > 0) {
                JSONObject jsonObject = new JSONObject(infoMap);
                handler.onSignalsCollected(jsonObject.toString());
            } else {
                if (error == null) {
                    handler.onSignalsCollected(""); // no error. Just return blank object.
                } else {
                    handler.onSignalsCollectionFailed(error);
                }
            }
        }
    }
}
