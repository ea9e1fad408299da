/*
 * Robolectric tests that launch MainActivity and check its buttons, menu and dialogs through the
 * Android shadows. Clicks on views drive the activity, and the asserts read back the static
 * MediaPlayer fields, the intents it starts, the layout's background and the Purchases and
 * UnityAds singletons. Each test gets a fresh activity from launch(), which PremiumTest and
 * SleepTimerTest also call, so a change there affects all three classes.
 */
package rallelio.com.cattalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.revenuecat.purchases.Purchases;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    /** Robolectric's MediaPlayer knows no clip until told; then the user opens the app. */
    static MainActivity launch() {
        // Every data source is reported as a clip of 5000 ms with no preparation delay, so the
        // seekTo(1200) calls below land inside the clip.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // setup() runs the whole start sequence (create, start, post-create, resume, visible), so
        // views and listeners are in place when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Before
    public void setUp() {
        activity = launch();
        // The players are static fields, not owned by one activity, so they are paused before each
        // test's clicks.
        MainActivity.pauseAll();
    }

    @Test
    public void launchShowsTheScreenAndSetsUpItsServices() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification with id 2 is posted before a second launch; the size check below then
        // shows that this launch cleared it.
        nm.notify(2, new Notification());

        // The package's launch intent is used so the test also proves that the manifest names
        // MainActivity as the launcher.
        Intent opened = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, opened).setup().get();

        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(again.findViewById(R.id.main).isShown());
        assertEquals(0, shadowOf(nm).size());
        assertNotNull(Purchases.getSharedInstance());
        // Both singletons are static, so these checks prove that some launch configured Purchases
        // and initialized UnityAds; isReady here is true for any placement once initialize has
        // run.
        assertTrue(UnityAds.isReady("video"));
    }

    @Test
    public void aClosedScreenIsLetGo() throws InterruptedException {
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class).setup();
        WeakReference<MainActivity> closed = new WeakReference<>(opened.get());
        // The activity is destroyed and its only strong reference dropped. The loop then calls gc
        // up to ten times, 50 ms apart (about half a second at most), and the test fails if
        // anything static still reaches the activity.
        opened.pause().stop().destroy();
        opened = null;
        for (int i = 0; i < 10 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    @Test
    public void freeSoundPlaysItsClipFromStartOverItsBackground() {
        activity.findViewById(R.id.brelax).performClick();
        // mp2 is started, moved to 1200 ms and paused, so the bcar click has to rewind it; the
        // assertion only needs a position below 1200.
        MainActivity.mp2.start();
        MainActivity.mp2.seekTo(1200);
        MainActivity.mp2.pause();

        activity.findViewById(R.id.bcar).performClick();

        assertFalse(MainActivity.mp1.isPlaying());
        assertTrue(MainActivity.mp2.isPlaying());
        assertTrue(MainActivity.mp2.getCurrentPosition() < 1200);
        LinearLayout main = activity.findViewById(R.id.main);
        // getCreatedFromResId tells which drawable resource the background was built from.
        assertEquals(R.drawable.catone, shadowOf(main.getBackground()).getCreatedFromResId());
    }

    @Test
    public void onlySomeSoundsShowTheVideoAd() {
        List<String> started = new ArrayList<>();
        // A dynamic Proxy implements all four listener methods at once; it records the placement
        // of each onUnityAdsStart and returns null for the rest, which all return void.
        UnityAds.addListener((IUnityAdsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IUnityAdsListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onUnityAdsStart")) started.add((String) args[0]);
                    return null;
                }));

        // UnityAds.show calls its listeners synchronously, so no looper idling is needed: bcar
        // must start no ad, while brelax starts exactly one, on the video placement.
        activity.findViewById(R.id.bcar).performClick();
        assertTrue(started.isEmpty());
        activity.findViewById(R.id.brelax).performClick();
        assertEquals(List.of("video"), started);
    }

    @Test
    public void pauseStopsThePlayingClip() {
        activity.findViewById(R.id.bforest).performClick();
        assertTrue(MainActivity.mp3.isPlaying());

        activity.findViewById(R.id.pause).performClick();

        assertFalse(MainActivity.mp3.isPlaying());
    }

    @Test
    public void moreAppsButtonsOpenTheirOwnAddress() {
        activity.findViewById(R.id.bapps).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String[][] expected = {
                {"rainsoundcentral", "https://play.google.com/store/apps/details?id=com.example.beachsounds"},
                {"firesoundcentral", "https://play.google.com/store/apps/details?id=com.example.firesounds"},
                {"nightsoundcentral", "https://play.google.com/store/apps/details?id=com.example.nightsounds"},
                {"naturesoundcentral", "https://play.google.com/store/apps/details?id=com.example.naturesounds"},
                {"summersoundcentral", "https://play.google.com/store/apps/details?id=com.example.summersounds"},
                {"spotify", "https://open.spotify.com/artist/EXAMPLEARTIST"},
                {"soundcloud", "https://soundcloud.com/example-artist/sets/example"}};
        for (String[] button : expected) {
            // getIdentifier resolves each button's id by its name at run time; a name with no id
            // gives 0, and findViewById then returns null.
            int id = activity.getResources().getIdentifier(button[0], "id", activity.getPackageName());
            dialog.findViewById(id).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent of its own click.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(button[1], opened.getDataString());
        }
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(contact.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_apps);
        assertEquals(OtherApps.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_music);
        // This item opens an address rather than an activity, so only the intent's data is
        // checked.
        assertEquals("http://music.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactAndOtherAppsShowTheirTappableText() {
        TextView contactText = (TextView) ((android.view.ViewGroup) Robolectric.buildActivity(contact.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the content frame is the layout's root TextView; getUrls counts its
        // URL spans, so one link is expected on the contact screen and five on the other-apps
        // screen.
        assertEquals(1, contactText.getUrls().length);
        TextView appsText = (TextView) ((android.view.ViewGroup) Robolectric.buildActivity(OtherApps.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, appsText.getUrls().length);
    }
}
