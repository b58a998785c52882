/*
 * Completion callback, shared through INSTANCE, that returns MusicPlayerActivity's static UI to
 * its stopped look and then prepares and resets the static player. The title reads Play, the timer
 * shows 00 : 00, the play icon comes back, the Lottie animation pauses and the background view
 * starts a pause_rounded animation. Any exception, such as an unassigned static view or a failing
 * prepare, is printed and skips all remaining steps.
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

import util.NullChecks;

public final class PlaybackResetCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final PlaybackResetCompletionListener INSTANCE = new PlaybackResetCompletionListener();

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            TextView textView = MusicPlayerActivity.titleTextView;
           NullChecks.checkNotNull(textView);
            textView.setText("Play");
            TextView timerView = MusicPlayerActivity.timerTextView;
           NullChecks.checkNotNull(timerView);
            timerView.setText("00 : 00");
            ImageView imageView = MusicPlayerActivity.playIconView;
           NullChecks.checkNotNull(imageView);
            imageView.setImageResource(R.drawable.icon_play);
            LottieAnimationView lottieAnimationView = MusicPlayerActivity.musicAnimation;
           NullChecks.checkNotNull(lottieAnimationView);
            lottieAnimationView.pauseAnimation();
            // The loaded animation replaces the static rotateAnimation, so any other code that
            // reads that field afterwards gets this pause animation.
            MusicPlayerActivity.rotateAnimation = AnimationUtils.loadAnimation(MyAppApp.appContext, R.anim.pause_rounded);
            ImageView backgroundView = MusicPlayerActivity.animationBackground;
           NullChecks.checkNotNull(backgroundView);
            backgroundView.startAnimation(MusicPlayerActivity.rotateAnimation);
            MediaPlayer mediaPlayer2 = MusicPlayerActivity.mediaPlayer;
           NullChecks.checkNotNull(mediaPlayer2);
            // prepare runs before reset, so if prepare throws, reset is skipped.
            mediaPlayer2.prepare();
            MediaPlayer mediaPlayer3 = MusicPlayerActivity.mediaPlayer;
           NullChecks.checkNotNull(mediaPlayer3);
            // After reset the player has no data source, so it needs setDataSource again before it
            // can play.
            mediaPlayer3.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
