/*
 * Checks how SignalsCollector reports: one collectSignals call makes one store slot per distinct
 * placement and calls the handler once, after every slot has answered. A placement named in both
 * lists gets a single slot. The second test shows that the empty case answers at once with an
 * empty string.
 */
package ads.signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.AdStorage;

@RunWith(RobolectricTestRunner.class)
public class SignalsCollectorTest {
    private final AdStorage<QuerySlot> store = new AdStorage<>();
    private final SignalsCollector collector = new SignalsCollector(store);
    private final List<String> reports = new ArrayList<>();
    private final SignalsHandler handler = new SignalsHandler() {
        @Override
        public void onSignalsCollected(String signals) {
            reports.add(signals);
        }

        @Override
        public void onSignalsCollectionFailed(String error) {
            reports.add("failed: " + error);
        }
    };

    @Test
    public void signalsAreReportedAsJsonOnceEveryRequestHasAnswered() throws Exception {
        collector.collectSignals(RuntimeEnvironment.getApplication(), new String[]{"inter", "both"}, new String[]{"rew", "both"}, handler);
        assertTrue("requests still open", reports.isEmpty());
        // There are three slots, not four, because "both" is in both arrays but is stored once.
        assertEquals(3, store.entries.size());

        // Running the queued work lets each slot answer. Each fails here, so every key maps to
        // JSON null and the failure text stays in the slot.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reports.size());
        JSONObject json = new JSONObject(reports.get(0));
        assertEquals(3, json.length());
        assertTrue(json.isNull("inter") && json.isNull("rew") && json.isNull("both"));
        assertNotNull("the failure is recorded in its slot", store.entries.get("inter").error);
    }

    @Test
    public void nothingToCollectIsReportedAtOnce() {
        collector.collectSignals(RuntimeEnvironment.getApplication(), new String[0], new String[0], handler);
        // With no placements no slot is left open, so the handler is called synchronously with an
        // empty string.
        assertEquals(List.of(""), reports);
    }
}
