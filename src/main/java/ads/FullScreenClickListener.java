/*
 * Handles a click on a row of SponsorAdAdapter in the same way AdapterClickListener does for
 * vertical rows. The row's install label picks between starting the installed package and opening
 * the item's link. Afterwards the item's id is reported through the holder's postRequest. All
 * three fields are fixed in the constructor.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.AdSettingsResponce;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;


public final class FullScreenClickListener implements View.OnClickListener {
    public final SponsorAdAdapter.SponsorViewHolder  holder;
    public final Context context;
    public final AdSettingsResponce.CustomAdsAppListItem data;

    @Override
    public final void onClick(View view) {
       SponsorAdAdapter.SponsorViewHolder viewHolder=holder;
       Context ctx=context;
       AdSettingsResponce.CustomAdsAppListItem item=  data;

        // The branch depends only on the label text already set on the holder's install view.
        if(viewHolder.installView.getText().equals(CustomAdsClass.ANDROID_ENGAGAUGE)){
            Intent i = ctx.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());



            if (i != null) {
                ctx.startActivity(i);
            }
        }else {
            // Outside the try, so a link no activity can open throws before the report below.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink())));
        }
        // A failed report is only logged and does not undo the launch above.
        try {
            viewHolder.postRequest(String.valueOf(item.getAppId()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public FullScreenClickListener(SponsorAdAdapter.SponsorViewHolder holder,Context context,AdSettingsResponce.CustomAdsAppListItem data){
        this.holder = holder;
        this.context = context;
        this.data = data;
    }
}
