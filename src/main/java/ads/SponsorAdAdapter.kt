/*
 * Shows sponsored app entries in a RecyclerView and reacts to taps. bind fills in the title, the
 * description, an icon loaded from BASE_URL plus the icon path, and a label chosen from the app
 * type and whether the package is installed. A tap first logs a click through ApiClient. It then
 * opens the installed app, or a Custom Tab for web entries, or for user entries it walks a chain
 * of fallback launch intents that carry user_id and user_type extras. The companion appId is
 * shared by every adapter and holder and is read each time a click request is built.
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

class SponsorAdAdapter(
    val items: List<AdSettingsResponce.CustomAdsAppListItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //    Адаптер для инициализации списка рекламы в приложении
    companion object {
        /**
         * Set from outside and read by logRequest on every click. As a static JvmField it is one
         * value for all instances.
         */
        @JvmField
        var appId = "";
    }

    /**
     * attachToRoot is false so RecyclerView attaches the row itself, while the parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.custom_item_sponser_ad, parent, false)
        return SponsorViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast assumes every holder came from onCreateViewHolder. Each bind sets a new click
     * listener, which replaces the one left from the row's previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SponsorViewHolder
        val item = items[position]
        viewHolder.bind(item, context)
        viewHolder.itemView.setOnClickListener {

            // Keeps websiteLink for web entries so the Custom Tab below can fall back to it when
            // appLink is null or empty.
            var websiteUrl: String? = null
            // Logging runs before any launch and does not depend on it. Types web or website log
            // websiteLink, every other type logs appLink, and a null link logs nothing.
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

                // Only the exact type web takes the browser path here. A website entry goes to the
                // app branch below, even though it was logged with its website link.
                if (item.app_type.lowercase() == "web") {
                    val intent =
                        context.packageManager.getLaunchIntentForPackage(item.appPackage.toString())
                    // An installed package takes precedence over any link and ends the click.
                    if (intent != null) {
                        startActivity(context, intent, null)
                        return@setOnClickListener
                    }

                    // Opens appLink, or websiteUrl when appLink is null or empty. Any failure here
                    // is only printed by the catch at the end.
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(
                        context,
                        Uri.parse(if (!item.appLink.isNullOrEmpty()) item.appLink else websiteUrl) as Uri
                    )

                } else {

                    // For non-web entries the advertised app opens if it is installed. Otherwise
                    // only entries whose user_type is user continue to the fallback chain, and all
                    // others do nothing.
                    var intent =
                        context.packageManager.getLaunchIntentForPackage(item.appPackage.toString())
                    if (intent != null) {
                        startActivity(context, intent, null)
                    } else {
                        if (item.user_type.lowercase() == "user") {
                            // The first fallback is the package name rewards, launched without
                            // extras.
                            intent = context.packageManager.getLaunchIntentForPackage("rewards")
                            if (intent != null) {
                                startActivity(context, intent, null)
                            } else {
                                // The same extras bundle is attached to each later fallback
                                // intent, so whichever app opens receives user_id and user_type.
                                val paramsEngage: Bundle = Bundle()
                                paramsEngage.putString("user_id", item.user_id)
                                paramsEngage.putString("user_type", item.user_type)

                                // Each step tries the next package name only when the previous
                                // lookup returned null. The chain ends with no feedback when none
                                // of them is installed.
                                intent =
                                    context.packageManager.getLaunchIntentForPackage("com.rewardsapp.rewardsapp")
                                        ?.apply {
                                            putExtras(paramsEngage)
                                        }
                                if (intent != null) {
                                    startActivity(context, intent, null)
                                } else {
                                    intent =
                                        context.packageManager.getLaunchIntentForPackage("com.rewardsapp.rewardsapp")
                                            ?.apply {
                                                putExtras(paramsEngage)
                                            }
                                    if (intent != null) {
                                        startActivity(context, intent, null)
                                    } else {
                                        intent =
                                            context.packageManager.getLaunchIntentForPackage("com.. rewardsapp")
                                                ?.apply {
                                                    putExtras(paramsEngage)
                                                }
                                        if (intent != null) {
                                            startActivity(context, intent, null)
                                        } else {
                                            intent =
                                                context.packageManager.getLaunchIntentForPackage("com.android.rewardsapp")
                                                    ?.apply {
                                                        putExtras(paramsEngage)
                                                    }
                                            if (intent != null) {
                                                startActivity(context, intent, null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from resolving or starting activities are printed and swallowed, so
                // they do not propagate out of the click listener.
                e.printStackTrace()
            }
        }
    }

    /**
     * Looks up the row views once per inflated view, so bind only has to assign values.
     */
    class SponsorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(ViewIds.more_txt)
        private val descriptionView: TextView = view.findViewById(ViewIds.sponser_desc)
        private val iconView: ImageView = view.findViewById(ViewIds.sponser_image)
        /**
         * A public field. bind sets its text from the app type and the install state.
         */
        @JvmField val installView: TextView = view.findViewById(ViewIds.install_txt)


        /**
         * Selecting titleView twice around the focus check leaves it selected, which lets a
         * marquee-ellipsized TextView scroll its text.
         */
        fun bind(item: AdSettingsResponce.CustomAdsAppListItem, context: Context) {
            titleView.text = item.appName
            descriptionView.text = item.appDescription
            titleView.isSelected = true
            val activityManager = titleView.hasFocusable()
            titleView.isSelected = true

            // appIcon is appended to BASE_URL as it is. For example, icons/a.png loads BASE_URL
            // followed by icons/a.png.
            Glide.with(context).load(AdUrls.BASE_URL + item.appIcon).into(iconView)

            // The default label depends on the type: the exact value web gets WEB and anything
            // else gets ANDROID. An installed package then overrides it with ANDROID_ENGAGAUGE, so
            // the install check has to come after this assignment.
            if (item.app_type.lowercase() == "web") {
                installView.text = CustomAdsClass.WEB
            } else installView.text = CustomAdsClass.ANDROID

            try {
                val appPackage: String = item.appPackage
                val installed = try {
                    // The returned info is ignored. Only whether NameNotFoundException is thrown
                    // decides the installed flag.
                    context.packageManager.getPackageInfo(appPackage, 1)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (installed) {
                    installView.text = CustomAdsClass.ANDROID_ENGAGAUGE
                }
            } catch (e: Exception) {
                // Any other failure is printed and leaves the type-based label in place.
                e.printStackTrace()
            }
        }

        /**
         * postRequest and postWebLinkRequest both forward to logRequest with the same payload.
         * Callers choose between them only by link type.
         */
        fun postRequest(clickId: String) {
            logRequest(clickId)
        }

        /**
         * Builds JSON with app_id taken from the shared companion field and request_id set to the
         * tapped link. It sends the JSON through a freshly created service, and enqueue runs the
         * call asynchronously with SponsorResponseLogger receiving the result.
         */
        fun logRequest(clickId: String) {
            val jsonObject = JSONObject()
            jsonObject.put("app_id", appId)
            jsonObject.put("request_id", clickId)
            val request = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()
            )
            val service = ApiClient.createService()
            val call = service.logClick(request)
            call.enqueue(SponsorResponseLogger())

        }


        /**
         * Logs the body or the failure message under the tag "response"; nothing is retried or
         * shown to the user.
         */
        class SponsorResponseLogger : retrofit2.Callback<com.google.gson.JsonObject> {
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
