package settings;

/**
 * One verse background listed by the content server.
 */
public class SettingsItem {
    public String imageUrl;
}
