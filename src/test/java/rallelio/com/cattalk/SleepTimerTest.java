/*
 * Drives the sleep timer through its dialog. A balarm click opens a dialog with a TimePicker, and
 * settime must close it, toast, and schedule one RTC_WAKEUP alarm for that time today. A second
 * time must replace the first alarm, not add one, and firing the alarm must stop the playing
 * sound.
 */
package rallelio.com.cattalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    private MainActivity activity;

    @Test
    public void settimeSchedulesOneAlarmThatStopsTheSound() {
        activity = MainActivityTest.launch();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

        setTime(22, 30);
        assertEquals("Sleep Timer Set", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.peekNextScheduledAlarm().type);
        // For 22 and 30 the expected time is today at 22:30:00.000 even if that is already past;
        // the test expects no move to the next day.
        assertEquals(todayAt(22, 30), alarms.peekNextScheduledAlarm().triggerAtTime);

        setTime(6, 5);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(todayAt(6, 5), alarms.peekNextScheduledAlarm().triggerAtTime);

        activity.findViewById(R.id.bforest).performClick();
        assertTrue(MainActivity.mp3.isPlaying());
        // fireAlarm sends the alarm's broadcast, and idling the main looper makes the receiver run
        // before the assertion.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mp3.isPlaying());
    }

    private void setTime(int hour, int minute) {
        activity.findViewById(R.id.balarm).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The picker is looked up in the dialog, not in the activity, because it lives in the
        // dialog's own layout.
        TimePicker picker = dialog.findViewById(R.id.TimePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.findViewById(R.id.settime).performClick();
    }

    private static long todayAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed because the alarm is expected at the exact start of
        // the chosen minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
