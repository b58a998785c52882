package app.handlers;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import java.util.Locale;

public final class ReadVersesSpeechInitListener implements TextToSpeech.OnInitListener {
    public final ReadVersesActivity $activity;
    public final String $speech_text;

    public ReadVersesSpeechInitListener(ReadVersesActivity readVersesActivity, String str) {
        this.$activity = readVersesActivity;
        this.$speech_text = str;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        ReadVersesActivity this$0 = this.$activity;
        String str = this.$speech_text;
        // Status 0 is TextToSpeech.SUCCESS; any other status only logs.
        if (i == 0) {
            // The language is fixed to Locale.US regardless of the text.
            int language = this$0.tts.setLanguage(Locale.US);
            this$0.tts.setPitch(1.0f);
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; in those cases nothing is
            // spoken.
            if (language != -2 && language != -1) {
                // Current speech is stopped, and queue mode 0 (QUEUE_FLUSH) replaces anything
                // still queued.
                if (this$0.tts.isSpeaking()) {
                    this$0.tts.stop();
                }
                // An empty text is replaced by a fixed test phrase.
                if ("".equals(str)) {
                    this$0.tts.speak("Mice Test", 0, null);
                } else {
                    this$0.tts.speak(str, 0, null);
                }
            } else {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }
}
