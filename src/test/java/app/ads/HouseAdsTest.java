/*
 * Drives the ad code under Robolectric against local HTTP servers. Ad settings loaded from the
 * stub server are saved as AdPrefs strings and booleans, and the full-screen ad, the sponsor list
 * adapters, the home banner and the update dialog read them back to build views and start
 * activities. Each test starts with the static view and interstitial caches cleared. Each test
 * ends with ApiClient pointed back at the stub server's URL and any second server stopped. Loads
 * run in the background, so tests poll or sleep and then idle the main looper so that posted
 * callbacks run before any assertion.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.AdSettingsResponce;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.ApiClient;
import ads.FullScreenAdActivity;
import ads.SponsorAdAdapter;
import ads.VerticalSponsorAdapter;
import stubserver.StubServer;

/** The house ads of the ad-settings server. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    /**
     * A settings body with a single android-type sponsor. Tests write it straight into
     * SPONSERVALUE, so the screens read it without a network load.
     */
    static final String ONE_SPONSOR = "{\"status\":\"1\",\"data\":{\"app_id\":7,\"custom_ads_app_list\":[{\"app_id\":101,"
            + "\"app_name\":\"Sponsor One\",\"app_package\":\"com.example.sponsor.one\",\"app_type\":\"android\","
            + "\"app_link\":\"market://details?id=com.example.sponsor.one\",\"app_icon\":\"images/app1_icon.png\","
            + "\"app_banner\":\"images/app1_banner.png\",\"user_type\":\"sponsor\"}]}}";
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Read when the test object is built, before any test changes the base URL, so the After
     * method can restore it and assertions can build expected links from it.
     */
    private final String serverUrl = ApiClient.INSTANCE.getBaseUrl();
    /**
     * The second server exists only in tests that call answerFromOtherServer. Its handler reads
     * otherBody on every request, so a test can change the answer between loads without restarting
     * it.
     */
    private HttpServer other;
    private String otherBody;

    /**
     * These caches are static, so views or an interstitial left by one test would otherwise be
     * reused by the next.
     */
    @Before
    public void noCachedAds() {
        ActivityHelper.cachedViews.clear();
        AdHostActivity.loadedAdViews.clear();
        AdHostActivity.interstitialAd = null;
    }

    @After
    public void backToTheStubServer() {
        ApiClient.INSTANCE.setBaseUrl(serverUrl);
        if (other != null) {
            other.stop(0);
        }
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds, idling the main looper after each sleep
     * so callbacks posted by the background load get run. The final assert fails the test if the
     * condition never became true.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Loads the ad settings from the stand-in server, as the splash does, and waits for them. */
    static void loadSettings(Application app) throws InterruptedException {
        // SPONSERVALUE is emptied before the load, so whatever a test reads from it afterwards was
        // written by this load.
        AdPrefs.setString("SPONSERVALUE", "");
        CustomAdsClass.loadAdsSettings(app);
        // The last setting saved from the stand-in server's answer.
        waitUntil(() -> AdPrefs.getString("admob_interstial_splash").equals("stub-mo-splash-interstitial"));
    }

    private void answerFromOtherServer(String body) throws Exception {
        otherBody = body;
        // Port 0 lets the system pick a free port; the base URL below is built from the port
        // actually bound.
        other = HttpServer.create(new InetSocketAddress(0), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = otherBody.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so non-ASCII bodies are
            // sent whole.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        other.start();
        ApiClient.INSTANCE.setBaseUrl("http://localhost:" + other.getAddress().getPort() + "/");
    }

    /**
     * Gives the load a fixed 500 ms instead of waiting on a key, because in the failure cases no
     * saved value is known to change. Returns admob_banner_id and fb_banner_id joined by one
     * space.
     */
    private String idsAfterLoad() throws InterruptedException {
        CustomAdsClass.loadAdsSettings(app);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return AdPrefs.getString("admob_banner_id") + " " + AdPrefs.getString("fb_banner_id");
    }

    /**
     * The stub server's answer lands in AdPrefs: the ids, an APP_LINK built on the server URL, and
     * app_version 13.
     */
    @Test
    public void settingsFromTheServerAreSavedIntoPreferences() throws Exception {
        loadSettings(app);
        assertEquals("stub-gan-banner", AdPrefs.getString("admob_banner_id"));
        assertEquals("stub-mo-splash-interstitial", AdPrefs.getString("admob_interstial_splash"));
        assertEquals(serverUrl + "store/app", AdPrefs.getString("APP_LINK"));
        assertEquals("13", AdPrefs.getString("app_version"));
    }

    /**
     * Three rounds, traced through idsAfterLoad. Status 0 leaves both ids and SPONSERVALUE as the
     * first load saved them. A copy of the saved body with GAN_ADS false and new ids takes only
     * the new fb id and saves admob_status false. A failed connection resets both ids to built-in
     * defaults, empties SPONSERVALUE and sets admob_status back to true.
     */
    @Test
    public void defaultsWhenTheServerFailsWhileStatus0AndFlagsSetFalseKeepWhatWasSaved() throws Exception {
        loadSettings(app);
        String saved = AdPrefs.getString("SPONSERVALUE");
        answerFromOtherServer("{\"status\":\"0\",\"message\":\"off\"}");
        assertEquals("stub-gan-banner stub-fb-banner", idsAfterLoad());
        assertEquals(saved, AdPrefs.getString("SPONSERVALUE"));

        // Editing the saved body keeps every other setting as it was, so only the GAN_ADS flag and
        // the two ids differ from the first answer.
        otherBody = saved.replace("\"GAN_ADS\":true", "\"GAN_ADS\":false")
                .replace("stub-gan-banner", "new-gan-banner").replace("stub-fb-banner", "new-fb-banner");
        assertEquals("stub-gan-banner new-fb-banner", idsAfterLoad());
        assertFalse(AdPrefs.getBoolean("admob_status"));

        // The load is pointed at port 1 on localhost and is expected to fail, which brings out the
        // defaults checked next.
        ApiClient.INSTANCE.setBaseUrl("http://localhost:1/");
        assertEquals("YOUR_ADMOB_BANNER_ID YOUR_FB_PLACEMENT_ID", idsAfterLoad());
        assertEquals("", AdPrefs.getString("SPONSERVALUE"));
        assertTrue(AdPrefs.getBoolean("admob_status"));
    }

    /**
     * The stub settings hold three sponsors. The featured one fills the header and the other two
     * fill the list, so the list counts 2.
     */
    @Test
    public void fullScreenAdListsTheSponsorsAroundOneFeaturedAndAClickOpensItsLinkAndIsLogged() throws Exception {
        loadSettings(app);
        FullScreenAdActivity screen;
        String featured;
        do { // any sponsor may be the featured one; this test wants the web sponsor in the list
            screen = Robolectric.buildActivity(FullScreenAdActivity.class).setup().get();
            featured = ((TextView) screen.findViewById(R.id.app_title)).getText().toString();
        } while (featured.equals("Sponsor Three"));
        assertTrue(featured.equals("Sponsor One") || featured.equals("Sponsor Two"));
        RecyclerView list = screen.findViewById(R.id.sponserRecycler);
        // RecyclerView creates rows only after a measure and layout pass. 1080 by 1920 is tall
        // enough for both rows, so getChildAt(1) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        // The web sponsor: the last row.
        View webRow = list.getChildAt(1);
        assertEquals("Sponsor Three", ((TextView) webRow.findViewById(R.id.app_title)).getText().toString());
        // The click starts an activity whose data is the sponsor's link and sends a click report,
        // which the poll below finds at the stub server.
        webRow.performClick();
        assertEquals(serverUrl + "sponsor/three", shadowOf(screen).getNextStartedActivity().getDataString());
        // The report arrives in the background, so it is polled for. JSON may escape slashes as
        // \/, and the replace undoes that before the URL is matched.
        waitUntil(() -> StubServer.ensureStarted(StubServer.DEFAULT_PORT).clicks().stream()
                .anyMatch(body -> body.replace("\\/", "/").contains(serverUrl + "sponsor/three")));

        screen.findViewById(R.id.close_img).performClick();
        assertTrue(screen.isFinishing());

        // With only ONE_SPONSOR saved, the screen is already finishing when setup returns.
        AdPrefs.setString("SPONSERVALUE", ONE_SPONSOR);
        assertTrue(Robolectric.buildActivity(FullScreenAdActivity.class).setup().get().isFinishing());
    }

    /**
     * Drives both sponsor adapters directly, without a RecyclerView. For a web-type item that has
     * both app_link and website_link, clicking the row opens app_link.
     */
    @Test
    public void webSponsorRowsOpenTheirAppLinkBeforeTheWebsite() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String web = "{\"app_id\":104,\"app_name\":\"Web\",\"app_package\":\"com.example.sponsor.web\",\"app_type\":\"web\","
                + "\"app_link\":\"https://example.com/app\",\"website_link\":\"https://example.com/site\",\"user_type\":\"sponsor\"}";
        List<AdSettingsResponce.CustomAdsAppListItem> items =
                List.of(new Gson().fromJson(web, AdSettingsResponce.CustomAdsAppListItem.class));
        List<RecyclerView.Adapter<RecyclerView.ViewHolder>> lists =
                List.of(new SponsorAdAdapter(items, host), new VerticalSponsorAdapter(items, host));
        for (RecyclerView.Adapter<RecyclerView.ViewHolder> list : lists) {
            RecyclerView.ViewHolder row = list.onCreateViewHolder(new FrameLayout(host), 0);
            list.onBindViewHolder(row, 0);
            row.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so the second adapter's check
            // cannot see the first adapter's intent.
            assertEquals("https://example.com/app", shadowOf(host).getNextStartedActivity().getDataString());
        }
    }

    /**
     * At first ONE_SPONSOR's package is not resolvable, so the banner button reads
     * CustomAdsClass.ANDROID and opens app_link. After the package manager gets a launcher
     * activity for that package, a new home screen shows ANDROID_ENGAGAUGE and its click starts
     * that package.
     */
    @Test
    public void houseBannerOpensTheStoreLinkOrLaunchesTheInstalledApp() throws Exception {
        AdPrefs.setString("SPONSERVALUE", ONE_SPONSOR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops any activity the home screen started during setup, so the next read is the banner
        // click's intent.
        shadowOf(main).getNextStartedActivity();
        // The banner is added to nativeBannerAdsMain asynchronously, so the test waits for a first
        // child.
        waitUntil(() -> ((ViewGroup) main.findViewById(R.id.nativeBannerAdsMain)).getChildCount() > 0);
        TextView install = main.findViewById(R.id.nativeBannerAdsMain).findViewById(R.id.install_txt);
        assertEquals(CustomAdsClass.ANDROID, install.getText().toString());
        install.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.example.sponsor.one", next.getDataString());

        ComponentName sponsor = new ComponentName("com.example.sponsor.one", "com.example.sponsor.one.Main");
        // Registering an activity with a MAIN and LAUNCHER filter lets a launch intent for the
        // sponsor's package resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sponsor);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sponsor, launcher);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(again).getNextStartedActivity();
        waitUntil(() -> ((ViewGroup) again.findViewById(R.id.nativeBannerAdsMain)).getChildCount() > 0);
        TextView open = again.findViewById(R.id.nativeBannerAdsMain).findViewById(R.id.install_txt);
        assertEquals(CustomAdsClass.ANDROID_ENGAGAUGE, open.getText().toString());
        open.performClick();
        assertEquals("com.example.sponsor.one", shadowOf(again).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * An announced app_version of 13 brings no dialog, while 14 brings one. The dialog's update
     * button opens APP_LINK and its close image dismisses it.
     */
    @Test
    public void homeShowsTheUpdateDialogOnlyForANewerAnnouncedVersion() {
        AdPrefs.setString("app_version", "13");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        AdPrefs.setString("app_version", "14");
        AdPrefs.setString("APP_LINK", "market://details?id=" + app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the intent started during setup, so the next read is the update button's intent.
        shadowOf(main).getNextStartedActivity();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.update_bttn).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        update.findViewById(R.id.close_img).performClick();
        assertFalse(update.isShowing());
    }
}
