package app.model;

import java.util.List;

/**
 * The content server's meditation music list, also saved as JSON for offline use (OFFLINEMUSIC).
 */
public class MusicResponse {
    public List<MusicItem> items;

    public List<MusicItem> getMusicList() {
        return items;
    }
}
