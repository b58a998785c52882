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

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        // Status 0 is TextToSpeech.SUCCESS; any other status only logs.
        if (i == 0) {
            // The language is fixed to Locale.US regardless of the text.
            int language = activity.textToSpeech.setLanguage(Locale.US);
            activity.textToSpeech.setPitch(1.0f);
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; in those cases nothing is
            // spoken.
            if (language != -2 && language != -1) {
                // Current speech is stopped, and queue mode 0 (QUEUE_FLUSH) replaces anything
                // still queued.
                if (activity.textToSpeech.isSpeaking()) {
                    activity.textToSpeech.stop();
                }
                // An empty text is replaced by a fixed test phrase.
                if ("".equals(speechText)) {
                    activity.textToSpeech.speak("Mice Test", 0, null);
                } else {
                    activity.textToSpeech.speak(speechText, 0, null);
                }
            } else {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }
}
