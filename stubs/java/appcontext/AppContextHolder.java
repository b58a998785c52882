// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): where it keeps the application context.
package appcontext;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
}
