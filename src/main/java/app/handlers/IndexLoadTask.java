/*
 * Runnable that fills the IndexActivity chapter grid and wires up its toolbar. It reads every row
 * of bible_chapters through the activity's BibleDatabase and counts the distinct chapter numbers
 * in bible_texts for each row. The results go into three parallel lists in a ChapterData, which
 * are handed to a new VersesAdapter on a two-column grid. It then schedules the reminder alarm
 * when ReminderPrefs has it enabled, attaches the toolbar click listeners, sets the music icon
 * from the shared player's state and finally hides the progress bar. Because it touches views, it
 * has to run on the main thread.
 */
package app.handlers;

import android.content.res.ColorStateList;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.remindme.AlarmReceiver;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity;

import app.adapter.VersesAdapter;
import app.data.ChapterData;
import app.db.BibleDatabase;
import app.ids.ViewIds;
import app.reminder.ReminderPrefs;
import app.reminder.ReminderScheduler;
import util.NullChecks;

import java.util.ArrayList;

public final class IndexLoadTask implements Runnable {
    public IndexLoadTask(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    public final IndexActivity indexActivity;

    @Override
    public final void run() {
        ChapterData loadMenuContent;
        NullChecks.checkNotNullParameter(indexActivity, "indexActivity");
        // With no database, loadMenuContent stays null and the adapter receives null lists rather
        // than empty ones.
        BibleDatabase bibleDatabase = indexActivity.bibleDatabase;
        if (bibleDatabase != null) {
            ChapterData chapterData = new ChapterData();
            Cursor cursor = bibleDatabase.getDatabase().rawQuery("SELECT * FROM bible_chapters", null);
           NullChecks.checkNotNull(cursor);
            // Closing the cursor here is how an empty or closed result reaches the loop guard
            // below, which skips reading when the cursor is closed. On a non-empty result,
            // moveToFirst also puts the cursor on the first row.
            if (cursor.isClosed() || !cursor.moveToFirst()) {
                cursor.close();
            }
            // Raw lists that stay parallel by index: entry i of each one describes the same
            // chapter row, in cursor order.
            ArrayList chapterIds = new ArrayList();
            ArrayList chapterNames = new ArrayList();
            ArrayList chapterNums = new ArrayList();
            // For each chapter row, records its id and title and how many chapter numbers
            // bible_texts holds for it. An empty table leaves the lists empty.
            if (!cursor.isClosed()) do {
                int chapterId = cursor.getInt(cursor.getColumnIndexOrThrow("bible_id"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("bible_title"));
                chapterIds.add(Integer.valueOf(chapterId));
                chapterNames.add(title);
                // GROUP BY folds rows that share a chapter number into one, so getCount gives the
                // number of distinct chapter numbers. For example, rows numbered 1, 1, 2 and 3
                // give a count of 3. The id is concatenated into the SQL as an int read with
                // getInt.
                String countQuery = "SELECT * FROM bible_texts where bible_chapter_id=" + chapterId + " GROUP BY bible_chapter_num";
                // Each count opens its own cursor from getReadableDatabase and closes it straight
                // away, so only the outer cursor stays open across iterations.
                Cursor countCursor = bibleDatabase.getReadableDatabase().rawQuery(countQuery, null);
                int count = countCursor.getCount();
                countCursor.close();
                chapterNums.add(Integer.valueOf(count));
            } while (cursor.moveToNext());
            cursor.close();
            chapterData.chapterIds = chapterIds;
            chapterData.chapterNames = chapterNames;
            chapterData.chapterNums = chapterNums;
            loadMenuContent = chapterData;
        } else {
            loadMenuContent = null;
        }
        ((RecyclerView) indexActivity.findCachedView(ViewIds.rv_index)).setLayoutManager(new GridLayoutManager(MyAppApp.appContext, 2));
        VersesAdapter versesAdapter = new VersesAdapter();
        // The adapter receives the same list objects by reference, with no copy. A null
        // ChapterData leaves all three fields null.
        versesAdapter.chapterIds = loadMenuContent == null ? null : (ArrayList) loadMenuContent.chapterIds;
        versesAdapter.chapterNames = loadMenuContent == null ? null : (ArrayList) loadMenuContent.chapterNames;
        versesAdapter.chapterNums = loadMenuContent == null ? null : (ArrayList) loadMenuContent.chapterNums;
        // The adapter is not attached yet at this point; the setAdapter call below is what brings
        // these lists on screen.
        versesAdapter.notifyDataSetChanged();
        // The host activity is set before setAdapter, so the adapter already has it when it is
        // attached.
        versesAdapter.activity = indexActivity;
        ((RecyclerView) indexActivity.findCachedView(ViewIds.rv_index)).setAdapter(versesAdapter);
        // ReminderPrefs is read on every run, so while the reminder stays enabled the alarm is
        // scheduled again each time the index loads, using the stored hour and minute.
        ReminderPrefs reminderPrefs = new ReminderPrefs(indexActivity.getApplicationContext());
        if (reminderPrefs.isReminderEnabled()) {
            ReminderScheduler.scheduleAlarm(indexActivity, AlarmReceiver.class, reminderPrefs.getHour(), reminderPrefs.getMinute());
        }
        ((LinearLayout) indexActivity.findCachedView(ViewIds.ll_music)).setOnClickListener(new ToolbarActionClickListener(indexActivity, 0));
        ((LinearLayout) indexActivity.findCachedView(ViewIds.ll_reminder_index)).setOnClickListener(new IndexClickListener(indexActivity, 0));
        ((LinearLayout) indexActivity.findCachedView(ViewIds.ll_feedback_index)).setOnClickListener(new ThemeClickListener(indexActivity, 0));
        ((ImageView) indexActivity.findCachedView(ViewIds.iv_share_app)).setOnClickListener(new MenuActionClickListener(indexActivity, 0));
        ((ImageView) indexActivity.findCachedView(ViewIds.iv_back)).setOnClickListener(new NavigateToMainClickListener(indexActivity));
        // The icon reflects the live state of the shared MyAppApp player: icon_music while it
        // plays and music_mute otherwise, with the same toolbar tint in both cases.
        // ToolbarActionClickListener mode 0 on ll_music switches between these same two looks.
        if (MyAppApp.mediaPlayer.isPlaying()) {
            ((ImageView) indexActivity.findCachedView(ViewIds.iv_music_index)).setBackgroundResource(R.drawable.icon_music);
            ImageViewCompat.setImageTintList((ImageView) indexActivity.findCachedView(ViewIds.iv_music_index),
                    ColorStateList.valueOf(ContextCompat.getColor(indexActivity, R.color.toolbarTintColor)));
        } else {
            ((ImageView) indexActivity.findCachedView(ViewIds.iv_music_index)).setBackgroundResource(R.drawable.music_mute);
            ImageViewCompat.setImageTintList((ImageView) indexActivity.findCachedView(ViewIds.iv_music_index),
                    ColorStateList.valueOf(ContextCompat.getColor(indexActivity, R.color.toolbarTintColor)));
        }
        ((ProgressBar) indexActivity.findCachedView(ViewIds.progress)).setVisibility(View.GONE);
    }
}
