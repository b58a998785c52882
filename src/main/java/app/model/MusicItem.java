package app.model;

/**
 * One track of the meditation music list: the bundled sound or an online file.
 */
public class MusicItem {
    public String name;
    public String type;
    public String url;
    public String thumbUrl;
}
