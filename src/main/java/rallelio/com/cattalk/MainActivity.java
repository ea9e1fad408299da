/*
 * Main screen of a cat-sound player that maps fifteen buttons to fifteen static MediaPlayer clips.
 * Each sound click calls pauseAll, rewinds its own clip to zero, starts it and swaps the root
 * layout's background image, and some clicks then request a Unity Ads video. The last five clips
 * are gated by the "purchased2" flag in SharedPreferences, which RevenueCat callbacks write both
 * from the purchaser-info query in onCreate and from a completed lifetime purchase; those same
 * callbacks recolor the gated buttons and toggle the unlock button. A time-picker dialog schedules
 * a one-shot broadcast through AlarmManager, and other dialogs and menu items open external pages
 * or activities.
 */
package rallelio.com.cattalk;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements IUnityAdsListener {
    /**
     * Preferences file "rallelio.com.cattalk"; its "purchased2" boolean is the unlock state read
     * on every gated click, so it must be assigned in onCreate before any purchase callback can
     * write it.
     */
    SharedPreferences prefs;
    /**
     * Root layout whose background each sound button replaces with its own drawable.
     */
    LinearLayout Main;
    final String welcomeScreenShownPref = "welcomeScreenShown";
    /**
     * Assigned on every "set time" click rather than once in onCreate.
     */
    AlarmManager alarmManager;
    SharedPreferences mPrefs;
    /**
     * Last scheduled sleep-timer broadcast, built with request code 3 so that each new schedule
     * reuses the same PendingIntent.
     */
    private PendingIntent pendingIntent;
    /**
     * Action of the broadcast the timer sends; a receiver only gets it if its intent filter
     * declares this exact string.
     */
    public static String MY_ACTION = "rallelio.com.rainsoundscentral.myaction";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * Placement that DisplayInterstitialAd checks for readiness and then shows.
     */
    private String placementId = "video";
    /**
     * Kept as one instance so the object added to UnityAds in onCreate is the same one removed in
     * onDestroy.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();


    /**
     * Created once when the class is initialized, using the context from Senitex.getContext(), so
     * every player exists before any activity instance and outlives activity recreation. mp1 to
     * mp10 play freely; mp11 to mp15 are behind the purchase flag.
     */
    public static MediaPlayer mp1 = MediaPlayer.create(Senitex.getContext(), R.raw.attentioncat);
    public static MediaPlayer mp2 = MediaPlayer.create(Senitex.getContext(), R.raw.callingcat);
    public static MediaPlayer mp3 = MediaPlayer.create(Senitex.getContext(),R.raw.cutecat);
    public static MediaPlayer mp4 = MediaPlayer.create(Senitex.getContext(),R.raw.happycat);
    public static MediaPlayer mp5 = MediaPlayer.create(Senitex.getContext(),R.raw.hellocat);
    public static MediaPlayer mp6 = MediaPlayer.create(Senitex.getContext(),R.raw.hungrycat);
    public static MediaPlayer mp7 = MediaPlayer.create(Senitex.getContext(),R.raw.kittencat);
    public static MediaPlayer mp8 = MediaPlayer.create(Senitex.getContext(),R.raw.madcat);
    public static MediaPlayer mp9 = MediaPlayer.create(Senitex.getContext(),R.raw.needycat);
    public static MediaPlayer mp10 = MediaPlayer.create(Senitex.getContext(),R.raw.sadcat);
    public static MediaPlayer mp11 = MediaPlayer.create(Senitex.getContext(),R.raw.upsetcat);
    public static MediaPlayer mp12 = MediaPlayer.create(Senitex.getContext(),R.raw.sillymeow);
    public static MediaPlayer mp13 = MediaPlayer.create(Senitex.getContext(),R.raw.comebackmeow);
    public static MediaPlayer mp14 = MediaPlayer.create(Senitex.getContext(),R.raw.stopmeow);
    public static MediaPlayer mp15 = MediaPlayer.create(Senitex.getContext(),R.raw.goodnightmeow);

    /**
     * Wires every dialog, button, SDK and purchase check; callbacks created here capture the local
     * buttons and dialogs, so they act on this activity's views only.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        Purchases.setDebugLogsEnabled(true);

        // Must run before the Purchases.getSharedInstance calls further down, which rely on an
        // already configured shared instance.
        Purchases.configure(this, "YOUR_REVENUECAT_API_KEY");



        prefs = getSharedPreferences("rallelio.com.cattalk", MODE_PRIVATE);
        // The timer dialog's view is inflated once; timePicker is read from it each time "set
        // time" is tapped, so it keeps the last value chosen.
        final View dialogView = View.inflate(MainActivity.this, R.layout.dialogtime, null);
        final TimePicker timePicker = dialogView.findViewById(R.id.TimePicker);
        final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog.setView(dialogView);
        // View for the dialog bapps opens; every button in it launches ACTION_VIEW with a fixed
        // URL and lets the system pick the app that handles it.
        final View dialogView2 = View.inflate(MainActivity.this, R.layout.dialogdownload, null);
        final Button beach = dialogView2.findViewById(R.id.rainsoundcentral);
        beach.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.example.beachsounds");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }

        });
        final Button fire = dialogView2.findViewById(R.id.firesoundcentral);
        fire.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.example.firesounds");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }

        });
        final Button night = dialogView2.findViewById(R.id.nightsoundcentral);
        night.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.example.nightsounds");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }

        });
        final Button nature = dialogView2.findViewById(R.id.naturesoundcentral);
        nature.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.example.naturesounds");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }

        });
        final Button summer = dialogView2.findViewById(R.id.summersoundcentral);
        summer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.example.summersounds");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }

        });
        final Button spotify = dialogView2.findViewById(R.id.spotify);
        spotify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Uri uri = Uri
                        .parse("https://open.spotify.com/artist/EXAMPLEARTIST");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }

        });
        final Button soundcloud = dialogView2.findViewById(R.id.soundcloud);
        soundcloud.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Uri uri = Uri
                        .parse("https://soundcloud.com/example-artist/sets/example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }

        });
        // Built once and reused, so opening it again shows the same inflated view.
        final AlertDialog alertDialog2 = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog2.setView(dialogView2);
        final View dialogView3 = View.inflate(MainActivity.this, R.layout.upgradedialog, null);

        // Opens a fixed store page with ACTION_VIEW, in the same way as the buttons of the second
        // dialog.
        final Button pro = dialogView3.findViewById(R.id.rainsoundcentralpro);
        pro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.example.rainsoundspro");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }

        });
        final AlertDialog alertDialog3 = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog3.setView(dialogView3);
        // Cancels any posted notification with id 2 whenever this screen is created; if none is
        // showing, the call has no effect.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(2);

        final Button settime = dialogView.findViewById(R.id.settime);
        settime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The calendar starts at the current moment, and only hour and minute are
                // replaced. Example: now 22:40:17, picker 23:15, giving today at 23:15:00.000. The
                // date is never advanced, so a picked time earlier than now gives a trigger time
                // already past, which AlarmManager delivers at once.
                Calendar calendar = Calendar.getInstance();
                alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                // getCurrentHour returns 0 to 23 regardless of the picker's display mode, matching
                // HOUR_OF_DAY.
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());

                // Zeroing seconds and milliseconds makes the trigger fall exactly on the chosen
                // minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);


                Intent intent = new Intent(MY_ACTION);
                // With flag 0 and an equal intent plus request code 3, getBroadcast returns the
                // existing PendingIntent, and set() with an equal PendingIntent replaces the
                // earlier alarm, so only one timer is pending at a time.
                pendingIntent = PendingIntent.getBroadcast(
                        MainActivity.this, 3, intent, 0);

                // RTC_WAKEUP uses wall-clock time and wakes the device; on newer platforms set()
                // may be batched and fire somewhat late.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        pendingIntent);
                Toast.makeText(getApplicationContext(), "Sleep Timer Set", Toast.LENGTH_LONG).show();

                alertDialog.dismiss();
            }
        });


        // Must follow setContentView, since findViewById searches the inflated layout.
        Main = findViewById(R.id.main);
        // Each of these ten buttons plays one free clip in order: relax mp1, car mp2, forest mp3,
        // ground mp4, heavyground mp5, heavy mp6, outside mp7, soft mp8, lightthunder mp9,
        // thunderstorm mp10.
        final Button relax = findViewById(R.id.brelax);
        final Button car = findViewById(R.id.bcar);
        final Button forest = findViewById(R.id.bforest);
        final Button ground = findViewById(R.id.bground);
        final Button heavyground = findViewById(R.id.bheavyground);
        final Button heavy = findViewById(R.id.bheavy);
        final Button outside = findViewById(R.id.boutside);
        final Button lightthunder = findViewById(R.id.blightthunder);
        final Button soft = findViewById(R.id.bsoft);
        final Button thunderstorm = findViewById(R.id.bthunderstorm);
        final Button metalroof = findViewById(R.id.bmetalroof);

        // Together with metalroof, these form the five purchase-gated buttons for mp11 to mp15.
        final Button sillymeow = findViewById(R.id.sillymeow);
        final Button comebackmeow = findViewById(R.id.comebackmeow);
        final Button stopmeow = findViewById(R.id.stopmeow);
        final Button goodnightmeow = findViewById(R.id.goodnightmeow);


        final Button pause = findViewById(R.id.pause);
        final Button unlock = findViewById(R.id.unlock);
        final Button bclose = findViewById(R.id.bclose);


        final Button balarm = findViewById(R.id.balarm);
        final Button bapps = findViewById(R.id.bapps);
        final TextView tv = findViewById(R.id.tv);


        // Shows the prebuilt dialog with the external links.
        bapps.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog2.show();

            }
        });


        // Asynchronous; until the callback arrives, the buttons keep their layout colors and
        // clicks use whatever "purchased2" was last stored, so a failed or offline check keeps the
        // previous unlock state.
        Purchases.getSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
                // Three outcomes: no active entitlement locks; the named entitlement active
                // unlocks; active entitlements that exclude the named one leave prefs and colors
                // untouched.
                if (!purchaserInfo.getEntitlements().getActive().isEmpty()) {

                    if (purchaserInfo.getEntitlements().get("catTalkSoundsPackageEntitlement") != null) {
                        if (purchaserInfo.getEntitlements().get("catTalkSoundsPackageEntitlement").isActive()) {
                            // Unlock the premium sounds for an active entitlement

                            prefs.edit().putBoolean("purchased2", true).apply();
                            // White text marks a gated button as playable; the locked branch below
                            // uses red.
                            metalroof.setTextColor(Color.parseColor("#FFFFFF"));

                            sillymeow.setTextColor(Color.parseColor("#FFFFFF"));
                            comebackmeow.setTextColor(Color.parseColor("#FFFFFF"));
                            stopmeow.setTextColor(Color.parseColor("#FFFFFF"));
                            goodnightmeow.setTextColor(Color.parseColor("#FFFFFF"));

                            // INVISIBLE hides the button while keeping its space in the layout, so
                            // the other buttons do not shift.
                            unlock.setVisibility(View.INVISIBLE);

                        }
                    }
                } else if (purchaserInfo.getEntitlements().getActive().isEmpty()) {

                    // Overwrites an earlier true, so an entitlement that is no longer active
                    // relocks the five sounds on the next launch.
                    prefs.edit().putBoolean("purchased2", false).apply();

                    metalroof.setTextColor(Color.parseColor("#FF0000"));
                    sillymeow.setTextColor(Color.parseColor("#FF0000"));
                    comebackmeow.setTextColor(Color.parseColor("#FF0000"));
                    stopmeow.setTextColor(Color.parseColor("#FF0000"));
                    goodnightmeow.setTextColor(Color.parseColor("#FF0000"));
                    unlock.setVisibility(View.VISIBLE);



                }

            }

            // Errors change nothing, leaving the stored flag and the colors as they were.
            @Override
            public void onError(@NonNull PurchasesError error) {


            }
        });




        // Runs on every onCreate with this activity as context, logging verbosely and capturing
        // uncaught exceptions.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, "YOUR_FLURRY_API_KEY");

        // The listener is added before initialize so it receives callbacks from the start. It is
        // removed in onDestroy, so a recreated activity does not leave the old one registered.
        UnityAds.addListener(unityAdsListener);
        // testMode is false, so the ads requested for placementId are not marked as test ads.
        UnityAds.initialize(this, unityGameID, testMode);





        // Every sound handler follows the same order: pauseAll stops whatever plays so only one
        // clip sounds, seekTo(0) rewinds because pause keeps the old position, then start and the
        // background change. relax, forest, heavyground, outside, lightthunder and thunderstorm
        // also request an ad; car, ground, heavy and soft do not.
        relax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp1.seekTo(0);
                mp1.start();

                Main.setBackgroundResource(R.drawable.cattwo);

                // Called after playback starts, so the ad, if ready, appears over the screen with
                // the clip already running.
                DisplayInterstitialAd();

            }
        });
        car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp2.seekTo(0);
                mp2.start();

                Main.setBackgroundResource(R.drawable.catone);


            }


        });



        forest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp3.seekTo(0);
                mp3.start();

                Main.setBackgroundResource(R.drawable.catthree);
                DisplayInterstitialAd();

            }
        });
        ground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp4.seekTo(0);
                mp4.start();

                Main.setBackgroundResource(R.drawable.catfour);
            }
        });
        heavyground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp5.seekTo(0);
                mp5.start();

                Main.setBackgroundResource(R.drawable.catfive);
                DisplayInterstitialAd();
            }
        });
        heavy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp6.seekTo(0);
                mp6.start();

                Main.setBackgroundResource(R.drawable.catsix);
            }
        });
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp7.seekTo(0);
                mp7.start();

                Main.setBackgroundResource(R.drawable.catseven);
                DisplayInterstitialAd();

            }
        });
        soft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp8.seekTo(0);
                mp8.start();

                Main.setBackgroundResource(R.drawable.cateight);

            }

        });
        lightthunder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp9.seekTo(0);
                mp9.start();

                Main.setBackgroundResource(R.drawable.catnine);

                DisplayInterstitialAd();

            }
        });
        thunderstorm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseAll();

                mp10.seekTo(0);
                mp10.start();

                Main.setBackgroundResource(R.drawable.catten);
                DisplayInterstitialAd();
            }
        });


        // The flag is read from prefs at click time, not from the text color, so the stored value
        // alone decides. The two checks are complementary and nothing changes the flag between
        // them, so exactly one branch runs: play or a "Purchase to Unlock" toast.
        metalroof.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (prefs.getBoolean("purchased2", false)) {

                    pauseAll();

                    mp11.seekTo(0);
                    mp11.start();

                    Main.setBackgroundResource(R.drawable.cateleven);
                }

                if (!prefs.getBoolean("purchased2", false)) {
                    Toast.makeText(MainActivity.this, "Purchase to Unlock", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same gate and order as metalroof, for mp12.
        sillymeow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (prefs.getBoolean("purchased2", false)) {

                    pauseAll();

                    mp12.seekTo(0);
                    mp12.start();

                    Main.setBackgroundResource(R.drawable.cattwelve);
                }

                if (!prefs.getBoolean("purchased2", false)) {
                    Toast.makeText(MainActivity.this, "Purchase to Unlock", Toast.LENGTH_SHORT).show();
                }
            }
        });

        comebackmeow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (prefs.getBoolean("purchased2", false)) {

                    pauseAll();

                    mp13.seekTo(0);
                    mp13.start();

                    Main.setBackgroundResource(R.drawable.catthirteen);
                }

                if (!prefs.getBoolean("purchased2", false)) {
                    Toast.makeText(MainActivity.this, "Purchase to Unlock", Toast.LENGTH_SHORT).show();
                }
            }
        });

        stopmeow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (prefs.getBoolean("purchased2", false)) {

                    pauseAll();

                    mp14.seekTo(0);
                    mp14.start();

                    Main.setBackgroundResource(R.drawable.catfourteen);
                }

                if (!prefs.getBoolean("purchased2", false)) {
                    Toast.makeText(MainActivity.this, "Purchase to Unlock", Toast.LENGTH_SHORT).show();
                }
            }
        });

        goodnightmeow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (prefs.getBoolean("purchased2", false)) {

                    pauseAll();

                    mp15.seekTo(0);
                    mp15.start();

                    Main.setBackgroundResource(R.drawable.catfifteen);
                }

                if (!prefs.getBoolean("purchased2", false)) {
                    Toast.makeText(MainActivity.this, "Purchase to Unlock", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Chain of three asynchronous steps: fetch offerings, pick the lifetime package of
        // "catTalkSoundsPackageOffer", then start the purchase flow from this activity. If that
        // offering is absent, nothing happens after the "Loading" toast.
        unlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Toast.makeText(MainActivity.this, "Loading", Toast.LENGTH_SHORT).show();

                Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsListener() {
                    @Override
                    public void onReceived(Offerings offerings) {
                        if (offerings.get("catTalkSoundsPackageOffer") != null) {
                            offerings.get("catTalkSoundsPackageOffer").getAvailablePackages();

                            // Buy the lifetime package of the offering
                            com.revenuecat.purchases.Package packageToPurchase = offerings.get("catTalkSoundsPackageOffer").getLifetime();

                            Purchases.getSharedInstance().purchasePackage(MainActivity.this, packageToPurchase, new MakePurchaseListener() {
                                @Override
                                public void onCompleted(@NonNull Purchase purchase, @NonNull PurchaserInfo purchaserInfo) {

                                    // The only other place that writes true; it mirrors the
                                    // entitlement branch so a purchase unlocks at once without
                                    // waiting for a restart.
                                    prefs.edit().putBoolean("purchased2", true).apply();
                                    metalroof.setTextColor(Color.parseColor("#FFFFFF"));
                                    sillymeow.setTextColor(Color.parseColor("#FFFFFF"));
                                    comebackmeow.setTextColor(Color.parseColor("#FFFFFF"));
                                    stopmeow.setTextColor(Color.parseColor("#FFFFFF"));
                                    goodnightmeow.setTextColor(Color.parseColor("#FFFFFF"));
                                    unlock.setVisibility(View.INVISIBLE);

                                }


                                // Failure or user cancel leaves the flag false and the buttons
                                // red, so tapping unlock again restarts the whole chain.
                                @Override
                                public void onError(@NonNull PurchasesError error, boolean userCancelled) {

                                }


                            });
                        }
                    }

                    // An offerings error ends the chain silently after the toast.
                    @Override
                    public void onError(PurchasesError error) {
                    }
                });
            }
        });


        // Opens the timer dialog; its time picker keeps the value from the last opening.
        balarm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                alertDialog.show();

            }
        });


        // Stops every clip without rewinding; the next sound click rewinds its own clip before
        // starting.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseAll();
            }
        });


    }


    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * Each matched id starts its target and returns true to mark the selection handled; any other
     * id falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // Opens the activity class contact inside this app.
            final Intent startIntent = new Intent(MainActivity.this, contact.class);
            startActivity(startIntent);
            return true;
        }
        if (id == R.id.action_apps) {
            final Intent startIntent = new Intent(MainActivity.this, OtherApps.class);
            startActivity(startIntent);
            return true;
        }
        if (id==R.id.action_music) {

            // Launches the system's handler for this web address.
            Uri uri = Uri.parse("http://music.example/");
            Intent goHomepage = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goHomepage);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the ad only when the placement is ready at the moment of the click; otherwise the
     * click just plays its sound, and no later retry is queued.
     */
    public void DisplayInterstitialAd() {

        if(UnityAds.isReady(placementId)) {
            UnityAds.show(MainActivity.this, placementId);
        }

    }

    /**
     * Static because it touches only the static players, so it works without an activity instance.
     * Each isPlaying check limits pause to players actually running, since MediaPlayer rejects
     * pause in states such as freshly prepared. Paused players keep their position, which is why
     * each caller seeks to 0 before starting.
     */
    public static void pauseAll() {

        if (mp1.isPlaying())
            mp1.pause();
        if (mp2.isPlaying())
            mp2.pause();
        if (mp3.isPlaying())
            mp3.pause();
        if (mp4.isPlaying())
            mp4.pause();
        if (mp5.isPlaying())
            mp5.pause();
        if (mp6.isPlaying())
            mp6.pause();
        if (mp7.isPlaying())
            mp7.pause();
        if (mp8.isPlaying())
            mp8.pause();
        if (mp9.isPlaying())
            mp9.pause();
        if (mp10.isPlaying())
            mp10.pause();
        if (mp11.isPlaying())
            mp11.pause();
        if (mp12.isPlaying())
            mp12.pause();
        if (mp13.isPlaying())
            mp13.pause();
        if (mp14.isPlaying())
            mp14.pause();
        if (mp15.isPlaying())
            mp15.pause();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }


    /**
     * Playback is not paused here, so a started clip keeps playing while the activity is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removed before the superclass call; the static players are not released here and survive
        // into the next activity instance.
        UnityAds.removeListener(unityAdsListener);
        super.onDestroy();
    }


    /**
     * This is the listener registered with UnityAds in onCreate and removed in onDestroy. Every
     * callback ignores its event.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String zoneId) {

        }

        @Override
        public void onUnityAdsStart(String zoneId) {

        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState state) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    /**
     * Only load failures are reported, as a debug log under tag "SupportTest"; the other banner
     * events are ignored.
     */
    private class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {


        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
            Log.d("SupportTest", "Banner Error");
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

    /**
     * These callbacks belong to the activity's own IUnityAdsListener role; onCreate registers the
     * inner unityAdsListener, not this activity, and each method here ignores its event.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }


}
