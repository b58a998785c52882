package base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdPrefs
import app.db.BibleDatabase

/**
 * The superclass of every activity: the shared Bible database, the application context and the
 * navigation, share and link actions the screens and their click handlers call.
 */
open class BaseActivity : AppCompatActivity() {
    @JvmField
    var bibleDatabase: BibleDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = applicationContext
        bibleDatabase = BibleDatabase(this)
    }

    fun openActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    fun findCachedView(id: Int): View = findViewById(id)

    /** Full screen, drawn behind a transparent status bar. */
    fun setupWindow() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Light status bar with dark icons, for the screens with a white top bar. */
    fun setUnderLineStatusBar() {
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun isNetworkAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    /** Opens the privacy policy link saved from the ad settings. */
    fun openPrivacyPolicy() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getString("PRIVACY_POLICY"))))
    }

    companion object {
        lateinit var appContext: Context

        /** Shares the app's store link through the share chooser. */
        @JvmStatic
        fun shareApp(activity: Activity) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
            activity.startActivity(Intent.createChooser(intent, "Share via"))
        }
    }
}
