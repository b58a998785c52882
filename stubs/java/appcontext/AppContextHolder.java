// Stand-in for the Flurry analytics SDK (not served by any registry): where it keeps the application context.
package appcontext;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
}
