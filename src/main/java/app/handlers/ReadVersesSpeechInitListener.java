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

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        // Status 0 is TextToSpeech.SUCCESS; any other status only logs.
        if (i == 0) {
            // The language is fixed to Locale.US regardless of the text.
            int language = activity.tts.setLanguage(Locale.US);
            activity.tts.setPitch(1.0f);
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; in those cases nothing is
            // spoken.
            if (language != -2 && language != -1) {
                // Current speech is stopped, and queue mode 0 (QUEUE_FLUSH) replaces anything
                // still queued.
                if (activity.tts.isSpeaking()) {
                    activity.tts.stop();
                }
                // An empty text is replaced by a fixed test phrase.
                if ("".equals(speechText)) {
                    activity.tts.speak("Mice Test", 0, null);
                } else {
                    activity.tts.speak(speechText, 0, null);
                }
            } else {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }
}
