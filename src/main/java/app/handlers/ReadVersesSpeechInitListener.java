/*
 * Callback for a TextToSpeech engine that SpeakClickListener creates. On success it sets US
 * English at normal pitch and speaks speechText. The engine is read from the activity's tts field
 * at callback time; SpeakClickListener assigns that field the engine built with this listener.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import java.util.Locale;

public final class ReadVersesSpeechInitListener implements TextToSpeech.OnInitListener {
    public final ReadVersesActivity activity;
    public final String speechText;

    public ReadVersesSpeechInitListener(ReadVersesActivity activity, String speechText) {
        this.activity = activity;
        this.speechText = speechText;
    }

    @Override
    public final void onInit(int status) {
        // Any status but SUCCESS only logs.
        if (status == TextToSpeech.SUCCESS) {
            // The result code from setLanguage decides below whether anything is spoken.
            int language = activity.tts.setLanguage(Locale.US);
            activity.tts.setPitch(1.0f);
            // With missing data or an unsupported language nothing is spoken.
            if (language != TextToSpeech.LANG_NOT_SUPPORTED && language != TextToSpeech.LANG_MISSING_DATA) {
                // Current speech is stopped, and QUEUE_FLUSH replaces anything
                // still queued.
                if (activity.tts.isSpeaking()) {
                    activity.tts.stop();
                }
                // An empty speechText speaks a fixed literal phrase instead.
                if ("".equals(speechText)) {
                    activity.tts.speak("Mice Test", TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    activity.tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
            } else {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }
}
