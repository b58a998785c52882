/*
 * Handles a click on a row of VerticalSponsorAdapter. If the row's install label reads
 * CustomAdsClass.ANDROID_ENGAGAUGE, it starts the app named by the item's package; otherwise it
 * opens the item's link. In both cases it then reports the item's id through the holder's
 * postRequest. The holder, context and item are fixed in the constructor, so each row needs its
 * own listener.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.AdSettingsResponce;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;


   public final class AdapterClickListener implements View.OnClickListener{
        public final VerticalSponsorAdapter.VerticalViewHolder holder;
        public final Context context;
       public final AdSettingsResponce.CustomAdsAppListItem data;

        public AdapterClickListener(VerticalSponsorAdapter.VerticalViewHolder holder,Context context,AdSettingsResponce.CustomAdsAppListItem data){
            this.holder = holder;
            this.context = context;
            this.data = data;
        }

        @Override
        public final void onClick(View view) {
            VerticalSponsorAdapter.VerticalViewHolder viewHolder=holder;
            Context ctx= context;
            AdSettingsResponce.CustomAdsAppListItem item=  data;

            // The label text, not a fresh package check, picks the branch, so it must already hold
            // the right value when the row is clicked.
            if(viewHolder.installView.getText().equals(CustomAdsClass.ANDROID_ENGAGAUGE)){
                Intent i = ctx.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());



                if (i != null) {
                    ctx.startActivity(i);
                }
            }else {

                // This call sits outside the try, so if no activity can handle the link, the
                // exception ends onClick before postRequest runs.
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink())));
            }

            // A failing report is only logged, so the click that already opened the app or link
            // still counts as handled.
            try {
                viewHolder.postRequest(String.valueOf(item.getAppId()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
