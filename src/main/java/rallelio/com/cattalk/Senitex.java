package rallelio.com.cattalk;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps its context in a static field so that MainActivity's static players
 * can be created before any activity exists.
 */
public class Senitex extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
