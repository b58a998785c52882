/*
 * Completion handler that returns the player screen to its stopped state. It sets the play label
 * and icon, zeroes the timer, pauses the Lottie animation and runs a pause animation on the shared
 * background view. Then it calls prepare and reset on MusicPlayerActivity's static player.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;
import app.ids.ViewIds;

public final class MusicEndCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayerActivity activity;

    public MusicEndCompletionListener(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // All steps share one try block, so the first exception skips every later step, including
        // the player reset, and is only printed.
        try {
            ((TextView) activity.findCachedView(ViewIds.tv_play)).setText("Play");
            ((TextView) activity.findCachedView(ViewIds.tv_music_timer)).setText("00 : 00");
            ((ImageView) activity.findCachedView(ViewIds.iv_play_icon)).setImageResource(R.drawable.icon_play);
            ((LottieAnimationView) activity.findCachedView(ViewIds.music_animation)).pauseAnimation();
            // The loaded animation is stored in the static field before it starts, so other code
            // reading rotateAnimation sees this one.
            MusicPlayerActivity.rotateAnimation = AnimationUtils.loadAnimation(MyAppApp.appContext, R.anim.pause_rounded);
            MusicPlayerActivity.animationBackground.startAnimation(MusicPlayerActivity.rotateAnimation);
            MusicPlayerActivity.mediaPlayer.prepare();
            MusicPlayerActivity.mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
