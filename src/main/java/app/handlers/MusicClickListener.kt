package app.handlers

import android.view.View
import app.ids.ViewIds
import base.BaseActivity
import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity

/**
 * 0 toggles the shared background music and redraws its icon (ReadVersesActivity or
 * FavriteActivity), 1 picks the extra large text size on ReadVersesActivity, 2 shares the app.
 */
class MusicClickListener(val target: BaseActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (MyAppApp.mediaPlayer.isPlaying) MyAppApp.mediaPlayer.pause() else MyAppApp.mediaPlayer.start()
                if (target is FavriteActivity) target.applyTheme() else (target as ReadVersesActivity).applyTheme()
            }
            1 -> setChapterTextSize(target as ReadVersesActivity, 3, ViewIds.tv_elarg_font)
            else -> BaseActivity.shareApp(target)
        }
    }
}
