/*
 * Copies the given verse text to the clipboard from the favorites screen. The empty-text prompt
 * uses the activity, while the clipboard service and the success toast use the application context
 * MyAppApp.appContext.
 */
package app.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity

class FavoriteCopyClickListener(val chapterContent: String, val FavriteActivity: FavriteActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // With empty text only the prompt is shown, and nothing is copied.
        if (chapterContent.length == 0) {
            Toast.makeText(FavriteActivity, "Select Verse", Toast.LENGTH_SHORT).show()
        } else {
            // The label string is fixed. Only chapterContent is placed on the clipboard as plain
            // text.
            val myClip = ClipData.newPlainText("16842753", chapterContent)
            (MyAppApp.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(myClip)
            Toast.makeText(
                MyAppApp.appContext,
                "❝ Copied Verse ❞",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
