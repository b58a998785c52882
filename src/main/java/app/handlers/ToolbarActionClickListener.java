/*
 * Toolbar click handler with two modes. Mode 0, attached by IndexLoadTask to ll_music, switches
 * the shared MyAppApp player between pause and start, swaps the icon between music_mute and
 * icon_music, and records the result in AdPrefs.musicPaused. Any other mode opens or closes
 * ReadVersesActivity's llMenu with animation. Each branch casts the target, so it must be the
 * activity type that matches the mode.
 */
package app.handlers;

import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import app.anim.AnimationHelper;
import app.anim.ExpandAnimation;
import base.BaseActivity;
import app.ids.ViewIds;
import app.ads.AdPrefs;
import util.NullChecks;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int mode;

    public ToolbarActionClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    /**
     * Typed as Object so one class can hold either activity; the cast happens on each click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                IndexActivity indexActivity = (IndexActivity) this.target;
                NullChecks.checkNotNullParameter(indexActivity, "indexActivity");
                // The branch follows the player's live state rather than musicPaused, so the icon
                // matches what the player is actually doing.
                if (MyAppApp.mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer = MyAppApp.mediaPlayer;
                   NullChecks.checkNotNull(mediaPlayer);
                    mediaPlayer.pause();
                    ((ImageView) indexActivity.findCachedView(ViewIds.iv_music_index)).setBackgroundResource(R.drawable.music_mute);
                    // Both states use the same tint; only the background drawable tells pause
                    // apart from play.
                    ImageViewCompat.setImageTintList((ImageView) indexActivity.findCachedView(ViewIds.iv_music_index),
                            ColorStateList.valueOf(ContextCompat.getColor(indexActivity, R.color.toolbarTintColor)));
                    // musicPaused records the choice: 1 after pausing, 0 after starting.
                    AdPrefs.musicPaused = 1;
                    return;
                }
                MediaPlayer mediaPlayer = MyAppApp.mediaPlayer;
               NullChecks.checkNotNull(mediaPlayer);
                // On a paused player, start resumes from the position where it stopped.
                mediaPlayer.start();
                AdPrefs.musicPaused = 0;
                ((ImageView) indexActivity.findCachedView(ViewIds.iv_music_index)).setBackgroundResource(R.drawable.icon_music);
                ImageViewCompat.setImageTintList((ImageView) indexActivity.findCachedView(ViewIds.iv_music_index),
                        ColorStateList.valueOf(ContextCompat.getColor(indexActivity, R.color.toolbarTintColor)));
                return;
            default:
                ReadVersesActivity readVersesActivity = (ReadVersesActivity) this.target;
                NullChecks.checkNotNullParameter(readVersesActivity, "readVersesActivity");
                // A visible menu collapses, and any other state expands it.
                if (((LinearLayout) readVersesActivity.findCachedView(ViewIds.ll_menu)).getVisibility() == View.VISIBLE) {
                    AnimationHelper.collapse(readVersesActivity.llMenu);
                    return;
                }
                // Expand the menu from one pixel to its measured height
                View menuView = readVersesActivity.llMenu;
                // The menu is measured while still hidden, so its full height is known before it
                // is shown.
                menuView.measure(-1, -2);
                int measuredHeight = menuView.getMeasuredHeight();
                menuView.getLayoutParams().height = 1;
                menuView.setVisibility(View.VISIBLE);
                Animation animation = new ExpandAnimation(menuView, measuredHeight);
                // The duration is the measured height in dp, at one millisecond per dp. For
                // example, 300 px at density 2.0 gives 150 ms, so a taller menu takes longer. The
                // int cast drops any fraction.
                animation.setDuration((int) (measuredHeight
                        / menuView.getContext().getResources().getDisplayMetrics().density));
                menuView.startAnimation(animation);
        }
    }
}
