/*
 * Drives the app under Robolectric against a local content server to check the daily alarm
 * notification, the push notification path, the rate and feedback dialogs, the update prompt, and
 * the text and licence pages. Each test first calls config, which restarts the server with that
 * test's remote-config values and waits until Firebase Remote Config has fetched and activated
 * them. It then builds activities and inspects Robolectric shadows for alarms, notifications,
 * dialogs and started intents. The remote config instance is shared, so an after-hook reactivates
 * the default catalogue and later tests do not see this test's values.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity_New;
import com.daltezo.modsforminecraft.MCPE.Activity.LicenseActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.LicenseDescription;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.PrivacyActivity;
import com.daltezo.modsforminecraft.Mods.activity.FeedBackActivity;
import com.daltezo.modsforminecraft.Mods.activity.Privacy_Dialog_Activity;
import com.daltezo.modsforminecraft.Notification.AlarmNotificationReceiver;
import com.daltezo.modsforminecraft.Util.FirebaseMessageReceiver;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;


import replacement.ContentServer;

/** J18 to J22: daily notification, push, rate and feedback, update prompt, text pages. */
@RunWith(RobolectricTestRunner.class)
public class NotifyRateUpdateTest {
    /**
     * Server of the current test; null between tests and replaced on every config call.
     */
    private ContentServer server;

    /** Serves a catalogue with these config values and activates them. */
    private void config(String... keyValues) throws Exception {
        // Stops any previous server first, so only one catalogue is served at a time.
        tearDown();
        server = AppHost.serve(AppHost.catalogue(keyValues));
        Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Fails unless the fetch completes within 10 s and succeeds, so later assertions run
        // against the new values.
        assertTrue(AppHost.waitFor(fetch::isComplete, 10000) && fetch.isSuccessful());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Home on a later run (privacy already accepted). */
    private static MainActivity home() {
        // Setting first to 1 in the app-named preferences skips the first-run privacy step; commit
        // writes it synchronously before the activity reads it.
        app().getSharedPreferences(app().getString(R.string.app_name), Context.MODE_PRIVATE).edit().putInt("first", 1).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The always-false condition waits the full 1 s, giving the activity's background work
        // time to run.
        AppHost.waitFor(() -> false, 1000);
        return home;
    }

    private static void drain() {
        // Empties the queue of started-activity intents, so a following started() returns only
        // what the next action launches.
        while (started() != null) {
        }
    }

    private static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        server = null;
    }

    /** Leaves the demo catalogue's values active (the config is static), not this test's. */
    @After
    public void demoConfig() throws Exception {
        // With no values, config serves the default catalogue and activates it; the tearDown that
        // follows then stops that server.
        config();
        tearDown();
    }

    @Test
    public void j18_dailyAlarmPostsNotificationThatOpensSplashWithCoins() throws Exception {
        config("notification_time", "23:59:59", "notification_per_day", "2", "notification_coin", "15");
        home();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // With notification_per_day at 2, the repeat interval must be 2 days: 2 × 24 × 3600 × 1000
        // = 172,800,000 ms.
        assertEquals(2 * 24L * 3600 * 1000, alarm.interval);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmNotificationReceiver.class.getName(), fired.getComponent().getClassName());

        // Fires the receiver by hand with the alarm's own intent, as the alarm manager would.
        new AlarmNotificationReceiver().onReceive(app(), fired);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting may finish after onReceive returns, so the test polls for up to 10 s.
        assertTrue(AppHost.waitFor(() -> shadowOf(manager).getNotification(200) != null, 10000));
        Notification shown = shadowOf(manager).getNotification(200);
        assertEquals("notify", shown.getChannelId());
        assertEquals("Daily gift", shown.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(BlankActivity.class.getName(), tap.getComponent().getClassName());
        // The coin amount from notification_coin travels to the splash screen in the Noti_coin
        // extra.
        assertEquals(15, tap.getIntExtra("Noti_coin", 0));
    }

    @Test
    public void j18_openedPastTheTimeSchedulesTheAlarmForTomorrow() throws Exception {
        // A time of 00:00:00 has always passed when the test runs, so the alarm must be set for a
        // later moment.
        config("notification_time", "00:00:00", "notification_per_day", "1");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        home();
        // getNextScheduledAlarm removes the alarm it returns, so the second check below passes
        // only if BlankActivity_New schedules its own alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        Robolectric.buildActivity(BlankActivity_New.class).setup();  // the push's splash sets the same alarm
        alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
    }

    @Test
    public void j19_pushOpensBlankNewThenPrivacyOnFirstRunThenHome() throws Exception {
        config("splash_purchase_hide_show", "0");
        FirebaseMessageReceiver receiver = Robolectric.setupService(FirebaseMessageReceiver.class);
        // Firebase Cloud Messaging carries a notification's title and body in the message data
        // under the gcm.n.title and gcm.n.body keys.
        receiver.onMessageReceived(new RemoteMessage(new java.util.HashMap<String, String>() {{
            put("gcm.n.title", "New maps");
            put("gcm.n.body", "Ten new maps today");
        }}));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(BlankActivity_New.class.getName(), tap.getComponent().getClassName());

        // No first flag is stored yet, so this launch must pass through the privacy activity.
        Robolectric.buildActivity(BlankActivity_New.class, tap).setup();
        Activity privacy = AppHost.next(10000);
        assertTrue(privacy instanceof Privacy_Dialog_Activity);
        // Its accept ignores taps within 2 s of clock 0 (the device's boot); the host clock starts near 0.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        privacy.findViewById(R.id.accept_RL).performClick();
        assertTrue(AppHost.next(10000) instanceof MainActivity);

        // Accepting stored the first-run flag, so the same tap now goes straight home.
        Robolectric.buildActivity(BlankActivity_New.class, tap).setup();
        assertTrue(AppHost.next(10000) instanceof MainActivity);
    }

    @Test
    public void j20_backShowsRateDialogLeadingToFeedbackStoreAndExit() throws Exception {
        config("exit_int", "1");
        MainActivity home = home();
        // Clears the intents started while home opened, so started() below sees the feedback mail
        // intent.
        drain();
        home.onBackPressed();
        assertTrue(AppHost.waitFor(() -> home.rateDialog != null && home.rateDialog.isShowing(), 10000));
        RatingBar stars = home.rateDialog.findViewById(R.id.ratingBar);
        TextView button = home.rateDialog.findViewById(R.id.rate_now);
        // A rating of 2 turns the button into a feedback link; the 5-star rating below turns it
        // into a store link.
        stars.setRating(2);
        assertEquals("Feedback", button.getText().toString());
        button.performClick();
        Activity feedback = AppHost.next(5000);
        assertTrue(feedback instanceof FeedBackActivity);
        EditText title = feedback.findViewById(R.id.title);
        EditText description = feedback.findViewById(R.id.description);
        // Sending checks the title before the description and sets an error on the first empty
        // field.
        feedback.findViewById(R.id.send).performClick();
        assertEquals("Enter Title", title.getError().toString());
        title.setText("Crash");
        feedback.findViewById(R.id.send).performClick();
        assertEquals("Enter Description", description.getError().toString());
        description.setText("It closes on start");
        feedback.findViewById(R.id.send).performClick();
        // The started intent carries the mail intent in its EXTRA_INTENT extra, as a chooser does.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Crash", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It closes on start", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());

        // Reopens the dialog directly rather than through back, to reach the high-rating and exit
        // branches.
        home.showRateDialog();
        stars = home.rateDialog.findViewById(R.id.ratingBar);
        button = home.rateDialog.findViewById(R.id.rate_now);
        stars.setRating(5);
        button.performClick();
        // Five stars opens the store listing for this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(), started().getDataString());
        home.showRateDialog();
        TextView exit = home.rateDialog.findViewById(R.id.maybe_later);
        assertEquals("Exit App", exit.getText().toString());
        exit.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void j21_appUpdateListenerPlayCoreCheckAndBlockingDialog() throws Exception {
        config("app_update", "1");
        // Mode 1 only needs the update helper to exist.
        assertNotNull(home().updateHelper);

        config("app_update", "2");
        // Clears the shown-dialog list, so updateDialog sees only dialogs from the next home().
        ShadowDialog.reset();
        home();
        // Mode 2 must show no alert dialog on this host.
        assertNull(updateDialog());

        config("app_update", "3", "sus_dialoge_app_link", "https://example.com/new-app");
        ShadowDialog.reset();
        home();
        AlertDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        // The mode 3 prompt cannot be dismissed by back or by taps outside it.
        assertFalse(shadowOf(dialog).isCancelable());
        // Drained so started() returns the link intent from the update button.
        drain();
        dialog.findViewById(R.id.update).performClick();
        assertEquals("https://example.com/new-app", started().getDataString());
    }

    @Test
    public void j22_privacyPagesAndLicences() throws Exception {
        config();
        // Each entry in titles is the extra that is sent, and the entry at the same index in shown
        // is the action bar title expected; only readmore appears exactly as sent.
        String[] titles = {"privacy", "help", "agreement", "readmore"};
        String[] shown = {"Privacy Policy", "Help", "Agreement", "readmore"};
        for (int i = 0; i < titles.length; i++) {
            Intent intent = new Intent(app(), PrivacyActivity.class).putExtra("title", titles[i])
                    .putExtra("name", "Car Mod").putExtra("text", "All about the car mod");
            AppCompatActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(shown[i], page.getSupportActionBar().getTitle().toString());
            TextView body = page.findViewById(R.id.txt_discription);
            // The privacy page shows the bundled privacy string and the readmore page shows the
            // text extra; the middle two pages check only their titles.
            if (i == 0) assertEquals(app().getString(R.string.privacy), body.getText().toString());
            if (i == 3) assertEquals("All about the car mod", body.getText().toString());
        }

        LicenseActivity licences = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        ListView list = licences.findViewById(R.id.listview);
        assertEquals(5, list.getAdapter().getCount());
        // Position 1 is the Glide entry, and its page must load Glide's project page in the web
        // view.
        list.performItemClick(null, 1, 1);
        LicenseDescription page = (LicenseDescription) AppHost.next(5000);
        assertEquals("Glide", page.getSupportActionBar().getTitle().toString());
        assertEquals("https://github.com/bumptech/glide", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** The update prompt of app_update 3, or null when none was shown. */
    private static AlertDialog updateDialog() {
        // Returns the first AlertDialog shown since the last ShadowDialog.reset.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) return (AlertDialog) d;
        return null;
    }
}
