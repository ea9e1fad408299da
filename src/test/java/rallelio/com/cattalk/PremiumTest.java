/*
 * Checks the paid sound buttons against the purchased2 flag in the app's SharedPreferences and
 * against the Purchases entitlement. A locked click must toast Purchase to Unlock and leave its
 * player silent, and an unlocked click must restart the player and set the background. The tests
 * expect each launch to reset the flag from Purchases, which holds no entitlement until a test
 * adds an offering and buys it.
 */
package rallelio.com.cattalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * The order matters: BUTTONS[i] pairs with players[i] and backgrounds[i] in the first test,
     * and assertUnlocked checks all five.
     */
    private static final int[] BUTTONS = {R.id.bmetalroof, R.id.sillymeow, R.id.comebackmeow, R.id.stopmeow, R.id.goodnightmeow};

    /**
     * MainActivity must use this file name and the key purchased2, or the test never sees its
     * writes.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("rallelio.com.cattalk", Context.MODE_PRIVATE);

    @Test
    public void premiumSoundsPlayOnlyWhenPurchased() {
        MainActivity activity = MainActivityTest.launch();
        MainActivity.pauseAll();
        MediaPlayer[] players = {MainActivity.mp11, MainActivity.mp12, MainActivity.mp13, MainActivity.mp14, MainActivity.mp15};
        int[] backgrounds = {R.drawable.cateleven, R.drawable.cattwelve, R.drawable.catthirteen,
                R.drawable.catfourteen, R.drawable.catfifteen};
        for (int i = 0; i < BUTTONS.length; i++) {
            // apply() updates the shared in-memory preferences at once, so the click right after
            // already reads the new value.
            prefs.edit().putBoolean("purchased2", false).apply();
            // Toasts are cleared so that a null latest toast below proves the unlocked click
            // showed none.
            ShadowToast.reset();
            activity.findViewById(BUTTONS[i]).performClick();
            assertEquals("Purchase to Unlock", ShadowToast.getTextOfLatestToast());
            assertFalse(players[i].isPlaying());

            prefs.edit().putBoolean("purchased2", true).apply();
            ShadowToast.reset();
            players[i].start();
            players[i].seekTo(700);
            players[i].pause();
            activity.findViewById(BUTTONS[i]).performClick();
            assertNull(ShadowToast.getLatestToast());
            assertTrue(players[i].isPlaying());
            assertTrue(players[i].getCurrentPosition() < 700);
            LinearLayout main = activity.findViewById(R.id.main);
            assertEquals(backgrounds[i], shadowOf(main.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void launchWithoutEntitlementRevokesTheUnlock() {
        // A stored true must not survive a launch, because Purchases reports no active
        // entitlement.
        prefs.edit().putBoolean("purchased2", true).apply();

        assertUnlocked(MainActivityTest.launch(), false);
    }

    @Test
    public void unlockWithoutOfferingChangesNothing() {
        MainActivity activity = MainActivityTest.launch();

        // No offering has been added, so unlock finds none, toasts Loading and leaves everything
        // locked.
        activity.findViewById(R.id.unlock).performClick();

        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
        assertUnlocked(activity, false);
    }

    @Test
    public void unlockBuysTheOfferAndARelaunchKeepsIt() {
        MainActivity activity = MainActivityTest.launch();
        // These identifiers must match the offering and entitlement names MainActivity asks
        // Purchases for.
        Purchases.getSharedInstance().addOffering(new Offering("catTalkSoundsPackageOffer",
                new Package("lifetime", "catTalkSoundsPackageEntitlement")));

        activity.findViewById(R.id.unlock).performClick();

        assertUnlocked(activity, true);
        activity.findViewById(R.id.sillymeow).performClick();
        assertTrue(MainActivity.mp12.isPlaying());

        // The flag is cleared so the relaunch must recover the unlock from Purchases; configure
        // keeps the same instance for the same application, so the entitlement bought above is
        // still there.
        prefs.edit().putBoolean("purchased2", false).apply();
        assertUnlocked(MainActivityTest.launch(), true);
    }

    private void assertUnlocked(MainActivity activity, boolean unlocked) {
        // The default is !unlocked, so a missing key fails the check: for unlocked true, a missing
        // key reads false.
        assertEquals(unlocked, prefs.getBoolean("purchased2", !unlocked));
        for (int id : BUTTONS) {
            // Locked buttons have red text and unlocked ones white; the unlock button becomes
            // invisible once bought, which keeps its space in the layout.
            assertEquals(unlocked ? Color.WHITE : Color.RED, ((Button) activity.findViewById(id)).getCurrentTextColor());
        }
        assertEquals(unlocked ? View.INVISIBLE : View.VISIBLE, activity.findViewById(R.id.unlock).getVisibility());
    }
}
