package rallelio.com.cattalk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the sleep timer's alarm (MainActivity.MY_ACTION) and stops the sound. */
public class SleepTimerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity.pauseAll();
    }
}
