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
    public final int $r8$classId;
    public final String $chapter_content;
    public final Object this$0;

    /**
     * The id fixes the type this$0 must have: 0 expects a FavriteActivity, and any other value a
     * ChapterPagerAdapter.
     */
    public SpeakClickListener(String str, Object obj, int i) {
        this.$r8$classId = i;
        this.$chapter_content = str;
        this.this$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                String chapter_content = this.$chapter_content;
                FavriteActivity this$0 = (FavriteActivity) this.this$0;
                Context context = MyAppApp.appContext;
                Intent intent = new Intent(context, RandomVersesActivity.class);
                // Favourites have no chapter, so a fixed title goes in its place.
                intent.putExtra("chapter_name", "My Favourite");
                intent.putExtra("chapter_content", chapter_content);
                this$0.startActivity(intent);
                return;
            default:
                String chapter_content2 = this.$chapter_content;
                ReadVersesActivity.ChapterPagerAdapter this$02 = (ReadVersesActivity.ChapterPagerAdapter) this.this$0;
                // Empty content only shows a toast; no speech engine is created.
                if (chapter_content2.length() == 0) {
                    ToastHelper.show(this$02.context, "Select Verse");
                    return;
                }
                ToastHelper.show(this$02.context, "Wait");
                Context context2 = this$02.context;
                // A new engine is stored in the activity's tts field. Speech starts
                // later, in ReadVersesSpeechInitListener.onInit, once the engine reports its
                // status.
                this$02.getActivity().tts = new TextToSpeech(context2, new ReadVersesSpeechInitListener(this$02.getActivity(), chapter_content2));
                return;
        }
    }
}
