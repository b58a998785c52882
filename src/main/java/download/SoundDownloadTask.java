package download;

import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MeditationMusicActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.handlers.MusicPlayerPreparedListener;
import app.handlers.PlaybackResetCompletionListener;

/**
 * execute(url, path) downloads one online track into path, then prepares the static
 * MusicPlayerActivity.mediaPlayer from that file. The bytes go to "path.part" first, so path only
 * exists once the whole track is there (the play listeners and the next visit rely on that).
 */
public final class SoundDownloadTask extends AsyncTask<String, Void, Boolean> {
    public final MusicPlayerActivity activity;
    private String path;

    public SoundDownloadTask(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        path = params[1];
        File part = new File(path + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            return part.renameTo(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            part.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        // A failed download is met like a missing connection: the dialog leads back to the list.
        if (!downloaded) {
            CustomAdsClass.showInternetConnectionDailog(activity, MeditationMusicActivity.class);
            return;
        }
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            MusicPlayerActivity.mediaPlayer = mediaPlayer;
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(MusicPlayerPreparedListener.INSTANCE);
            mediaPlayer.setOnCompletionListener(PlaybackResetCompletionListener.INSTANCE);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
