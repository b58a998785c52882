/*
 * Click handler whose kind chooses between two actions. Kind 0 opens RandomVersesActivity from the
 * favourites screen with a fixed chapter name and the given text. Any other kind has the reading
 * screen speak the text: it shows a toast and, unless the text is empty, builds a new TextToSpeech
 * engine on each click.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;
import util.ToastHelper;

public final class SpeakClickListener implements View.OnClickListener {
    public final int kind;
    public final String chapterContent;
    public final Object target;

    /**
     * The kind fixes the type target must have: 0 expects a FavriteActivity, and any other value a
     * ChapterPagerAdapter.
     */
    public SpeakClickListener(String chapterContent, Object target, int kind) {
        this.kind = kind;
        this.chapterContent = chapterContent;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavriteActivity activity = (FavriteActivity) this.target;
                // The intent uses the application context, while the activity starts it.
                Context context = MyAppApp.appContext;
                Intent intent = new Intent(context, RandomVersesActivity.class);
                intent.putExtra("chapter_name", "My Favourite");
                intent.putExtra("chapter_content", chapterContent);
                activity.startActivity(intent);
                return;
            default:
                ReadVersesActivity.ChapterPagerAdapter adapter = (ReadVersesActivity.ChapterPagerAdapter) this.target;
                // Empty text stops after a prompt toast and creates no engine. Otherwise a waiting
                // toast comes first, and the new engine replaces whatever engine the activity's
                // tts field held.
                if (chapterContent.length() == 0) {
                    ToastHelper.show(adapter.context, "Select Verse");
                    return;
                }
                ToastHelper.show(adapter.context, "Wait");
                // A new engine is stored in the activity's tts field. Speech starts
                // later, in ReadVersesSpeechInitListener.onInit, once the engine reports its
                // status.
                adapter.getActivity().tts = new TextToSpeech(adapter.context, new ReadVersesSpeechInitListener(adapter.getActivity(), chapterContent));
                return;
        }
    }
}
