/*
 * Callback run when a TextToSpeech engine finishes starting. On success it sets US English at
 * normal pitch and speaks speechText. It reads the engine from the activity's textToSpeech field
 * at callback time rather than keeping its own reference.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity;

import java.util.Locale;

public final class FavoriteSpeechInitListener implements TextToSpeech.OnInitListener {
    public final FavriteActivity activity;
    public final String speechText;

    public FavoriteSpeechInitListener(FavriteActivity activity, String speechText) {
        this.activity = activity;
        this.speechText = speechText;
    }

    @Override
    public final void onInit(int status) {
        // Any status but SUCCESS only logs.
        if (status == TextToSpeech.SUCCESS) {
            // The result code from setLanguage decides below whether anything is spoken.
            int language = activity.textToSpeech.setLanguage(Locale.US);
            activity.textToSpeech.setPitch(1.0f);
            // With missing data or an unsupported language nothing is spoken.
            if (language != TextToSpeech.LANG_NOT_SUPPORTED && language != TextToSpeech.LANG_MISSING_DATA) {
                // Current speech is stopped, and QUEUE_FLUSH replaces anything
                // still queued.
                if (activity.textToSpeech.isSpeaking()) {
                    activity.textToSpeech.stop();
                }
                // An empty speechText speaks a fixed literal phrase instead.
                if ("".equals(speechText)) {
                    activity.textToSpeech.speak("Mice Test", TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    activity.textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
            } else {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }
}
