/*
 * Shows sponsored app entries as vertical rows and handles taps the same way as the horizontal
 * sponsor list, with two differences. Here the types web and website are treated alike for both
 * the label and the launch path. Logged clicks also carry a fixed app_id instead of the shared
 * companion field. A tap logs the click through ApiClient, then tries the installed app. It then
 * tries a Custom Tab for web-like entries, or a chain of fallback launch intents with user extras
 * for user entries.
 */
package ads

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat.startActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalravik.bible.book.labibledejerusalem.R
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.AdSettingsResponce
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass
import com.bumptech.glide.Glide
import config.AdUrls
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import app.ids.ViewIds

class VerticalSponsorAdapter(
    val items: List<AdSettingsResponce.CustomAdsAppListItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //    Адаптер для инициализации списка рекламы в плеере
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so RecyclerView attaches the row, while the parent still supplies
        // the layout params.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.custom_item_verticle_sponser_ad, parent, false)
        return VerticalViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes holders come only from onCreateViewHolder. Each bind replaces the click
        // listener left from the row's previous item.
        val viewHolder = holder as VerticalViewHolder
        val item = items[position]
        viewHolder.bind(item, context)
        viewHolder.itemView.setOnClickListener {

            // Remembered so the Custom Tab can open websiteLink when appLink is null or empty.
            var websiteUrl: String? = null
            // Logging comes first and is independent of the launch. Web or website entries log
            // websiteLink, other types log appLink, and a null link skips logging.
            if (item.app_type.lowercase() == "web" || item.app_type.lowercase() == "website") {
                if (item.websiteLink is String) {
                    websiteUrl = item.websiteLink as? String
                    item.websiteLink?.let { it1 -> viewHolder.postWebLinkRequest(it1) }
                }
            } else {
                if (item.appLink is String) {
                    viewHolder.postRequest(item.appLink)
                }
            }

            try {
                // Unlike the label check in the other adapter, both web and website reach the
                // browser path here.
                if (item.app_type.lowercase() == "web" || item.app_type.lowercase() == "website") {
                    val intent =
                        context.packageManager.getLaunchIntentForPackage(item.appPackage.toString())
                    // An installed package takes precedence over the link and returns from the
                    // listener.
                    if (intent != null) {
                        startActivity(context, intent, null)
                        return@setOnClickListener
                    }

                    // A Custom Tab opens appLink, or websiteUrl when appLink is null or empty.
                    // Failures go to the outer catch, which only prints them.
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(
                        context,
                        Uri.parse(
                            if (!item.appLink.isNullOrEmpty()) item.appLink else websiteUrl
                        ) as Uri
                    )


                } else {

                    // For non-web entries, the advertised app opens if installed. Otherwise only
                    // entries whose user_type is user reach the fallbacks.
                    val intent =
                        context.packageManager.getLaunchIntentForPackage(item.appPackage.toString())
                    if (intent != null) {
                        startActivity(context, intent, null)
                    } else {
                        if (item.user_type.lowercase() == "user") {
                            // also returns the non-null intent, so the run block executes only
                            // when no package named rewards exists.
                            context.packageManager.getLaunchIntentForPackage("rewards")?.also {
                                startActivity(context, it, null)
                            } ?: run {
                                // The lambda parameter named intent is this Bundle. It is added as
                                // extras to each fallback launch intent.
                                Bundle().apply {
                                    putString("user_id", item.user_id)
                                    putString("user_type", item.user_type)
                                }.also { intent ->
                                    // Fall back through the known package names of the partner app
                                    try {
                                        val packageName = "com.rewardsapp.rewardsapp"
                                        val launchIntent =
                                            context.packageManager.getLaunchIntentForPackage(
                                                packageName
                                            )?.apply {
                                                putExtras(intent)
                                            }
                                        // Each later package name is tried only when the previous
                                        // lookup gave null.
                                        if (launchIntent != null) {
                                            startActivity(context, launchIntent, null)
                                        } else {
                                            val packageName = "com.rewardsapp.rewardsapp"
                                            val launchIntent =
                                                context.packageManager.getLaunchIntentForPackage(
                                                    packageName
                                                )?.apply {
                                                    putExtras(intent)
                                                }
                                            if (launchIntent != null) {
                                                startActivity(context, launchIntent, null)
                                            } else {
                                                val packageName = "com.android.rewardsapp"
                                                val launchIntent =
                                                    context.packageManager.getLaunchIntentForPackage(
                                                        packageName
                                                    )?.apply {
                                                        putExtras(intent)
                                                    }
                                                // When no candidate is installed, the click ends
                                                // with no feedback.
                                                if (launchIntent != null) {
                                                    startActivity(context, launchIntent, null)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }

                                }
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // Errors from launching are printed and swallowed, so they do not leave the click
                // listener. Errors inside the fallback chain never reach this catch, because the
                // inner empty catch drops them.
                e.printStackTrace()
            }
        }
    }

    /**
     * Looks up the row views once per inflated view, so bind only assigns values.
     */
    class VerticalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(ViewIds.app_title)
        private val descriptionView: TextView = view.findViewById(ViewIds.app_description)
        private val iconView: ImageView = view.findViewById(ViewIds.sponser_image)
        /**
         * A public field. bind sets its text from the app type and the install state.
         */
        @JvmField val installView: TextView = view.findViewById(ViewIds.install_txt)

        /**
         * titleView stays selected after the focus check, which lets a marquee-ellipsized TextView
         * scroll a long name.
         */
        fun bind(item: AdSettingsResponce.CustomAdsAppListItem, context: Context) {
            titleView.text = item.appName
            descriptionView.text = item.appDescription
            titleView.isSelected = true
            val activityManager = titleView.hasFocusable()
            titleView.isSelected = true

            // appIcon is appended to BASE_URL as it is. For example, icons/b.png loads BASE_URL
            // followed by icons/b.png.
            Glide.with(context).load(AdUrls.BASE_URL + item.appIcon).into(iconView)

            // web or website gets WEB and any other type gets ANDROID. An installed package then
            // overrides either label with ANDROID_ENGAGAUGE.
            if (item.app_type.lowercase() == "web" || item.app_type.lowercase() == "website") {
                installView.text = CustomAdsClass.WEB
            } else installView.text = CustomAdsClass.ANDROID

            try {
                val appPackage: String = item.appPackage
                val installed = try {
                    // Only the throw matters: NameNotFoundException means not installed, and the
                    // returned info is discarded.
                    context.packageManager.getPackageInfo(appPackage, 1)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (installed) {
                    installView.text = CustomAdsClass.ANDROID_ENGAGAUGE
                }
            } catch (e: Exception) {
                // Other failures are printed and the type-based label stays.
                e.printStackTrace()
            }


        }

        /**
         * postRequest and postWebLinkRequest both forward to logRequest with the same payload.
         */
        fun postRequest(clickId: String) {
            logRequest(clickId)
        }

        /**
         * Sends JSON with a fixed app_id field and request_id set to the tapped link. A new
         * service is created for each call, and VerticalResponseLogger receives the asynchronous
         * result.
         */
        fun logRequest(clickId: String) {
            val jsonObject = JSONObject()
            jsonObject.put("app_id", "")
            jsonObject.put("request_id", clickId)
            val request = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()
            )
            val service = ApiClient.createService()
            val call = service.logClick(request)
            call.enqueue(VerticalResponseLogger())

        }


        /**
         * Logs the body or the failure message under the tag "response"; nothing is retried.
         */
        class VerticalResponseLogger : retrofit2.Callback<com.google.gson.JsonObject> {
            override fun onResponse(
                call: retrofit2.Call<com.google.gson.JsonObject>,
                response: retrofit2.Response<com.google.gson.JsonObject>
            ) {
                // body() is null for non-2xx replies, so those replies log the text null.
                Log.d("response", "" + response.body())
            }

            override fun onFailure(call: retrofit2.Call<com.google.gson.JsonObject>, t: Throwable) {
                Log.d("response", "" + t.message)
            }
        }

        fun postWebLinkRequest(clickId: String) {
            logRequest(clickId)
        }


    }


}
