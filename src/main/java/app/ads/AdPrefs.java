/*
 * Static wrapper over one SharedPreferences instance and its editor, both of which must be
 * assigned before any getter or setter is called. Each getter supplies its own fixed default, and
 * each setter commits synchronously.
 */
package app.ads;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import settings.SettingsItem;

public class AdPrefs {
    /**
     * fontKeys and fontLabels are parallel arrays: index 3 pairs the key "times" with the label
     * "Times New Roman".
     */
    public static String[] fontKeys = new String[]{"fabrica", "gotham", "poppins_regular", "times", "calibri_regular", "cabin_regular"};
    public static String[] fontLabels = new String[]{"Fabrica", "Gotham", "Poppins", "Times New Roman", "Calibri", "Cabin"};
    public static List<SettingsItem> items = new ArrayList<>();
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static int[] fontSizes = new int[]{20, 24, 28, 32};
    public static Integer musicPaused = Integer.valueOf(0);

    public static int getInt(String key) {
        // A missing key gives 15, which is not one of the values in fontSizes.
        return prefs.getInt(key, 15);
    }

    public static String getFontName(String key) {
        return prefs.getString(key, "poppins_semibold");
    }

    public static Boolean getBoolean(String key) {
        // A missing key reads as true.
        return Boolean.valueOf(prefs.getBoolean(key, true));
    }

    public static String getThemeMode(String key) {
        return prefs.getString(key, "DayMode");
    }

    /**
     * A missing value gives "0".
     */
    public static String getString(String key) {
        return prefs.getString(key, "0");
    }

    public static void setInt(String key, int value) {
        prefsEditor.putInt(key, value);
        // commit writes to storage before returning, unlike apply.
        prefsEditor.commit();
    }

    public static void setString(String key, String value) {
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    public static void setBoolean(String key, Boolean value) {
        prefsEditor.putBoolean(key, value.booleanValue());
        prefsEditor.commit();
    }
}
