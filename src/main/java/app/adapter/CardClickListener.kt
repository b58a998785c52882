package app.adapter

import android.view.View
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity

/**
 * The home screen's book card: 1 opens the book index.
 */
class CardClickListener(val activity: MainActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 1) {
            activity.openActivity(IndexActivity::class.java)
        }
    }
}
