/*
 * Reads the captured verse text aloud for FavriteActivity. Empty text only shows a Select Verse
 * toast. Otherwise a Wait toast appears and a new TextToSpeech, created on MyAppApp's application
 * context, is stored on the activity. Its FavoriteSpeechInitListener receives the same activity
 * and text, for use once the engine finishes initialising.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity;

import util.NullChecks;

public final class SpeakVersesClickListener implements View.OnClickListener {
    public SpeakVersesClickListener(String str, FavriteActivity favriteActivity) {
        this.chapterContent = str;
        this.activity = favriteActivity;
    }

    public final String chapterContent;
    public final FavriteActivity activity;

    @Override
    public final void onClick(View view) {
        NullChecks.checkNotNullParameter(chapterContent, "chapterContent");
        NullChecks.checkNotNullParameter(activity, "activity");
        if (chapterContent.length() == 0) {
            Toast.makeText(activity, "Select Verse", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Wait ...", Toast.LENGTH_SHORT).show();
        activity.textToSpeech = new TextToSpeech(MyAppApp.appContext, new FavoriteSpeechInitListener(activity, chapterContent));
    }
}
