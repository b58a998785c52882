/*
 * Copies the given verse text to the system clipboard when the view is clicked, using the pager
 * adapter's context for the clipboard service and the toasts.
 */
package app.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import util.ToastHelper
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity

class CopyVerseClickListener(val chapterContent: String, val adapter: ReadVersesActivity.ChapterPagerAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Empty text means nothing is selected. Only a prompt is shown, and the clipboard is left
        // unchanged.
        if (chapterContent.length == 0) {
            ToastHelper.show(adapter.context, "Select Verse")
        } else {
            val myClip = ClipData.newPlainText("16842753", chapterContent)
            (adapter.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(myClip)
            ToastHelper.show(adapter.context, "❝ Copied Verse ❞")
        }
    }
}
