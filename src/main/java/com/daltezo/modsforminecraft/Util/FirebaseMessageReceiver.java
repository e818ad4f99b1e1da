/*
 * Receives push messages and shows each one that carries a notification payload as a notification
 * with a custom layout. The title and body go into that layout, and a tap opens BlankActivity_New
 * with a "Noti_coin" extra read from remote config. On Android O and later the notification
 * channel is created before posting.
 */
package com.daltezo.modsforminecraft.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.core.RemoteConfig;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity_New;
import com.daltezo.modsforminecraft.R;

public class FirebaseMessageReceiver extends FirebaseMessagingService {



    @Override

    public void onNewToken(String token) {

        // The token itself is neither logged nor stored; only its arrival is recorded.
        Log.d("firebase1023", "New token received");

    }

    @Override

    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages where getNotification() returns null are dropped without a notification.
        if (remoteMessage.getNotification() != null) {

            String title = remoteMessage.getNotification().getTitle();

            String text = remoteMessage.getNotification().getBody();

            Intent intent = new Intent(this, BlankActivity_New.class);

            RemoteConfig.ensureConfigLoaded();
            // notification_coin must be an integer string, or parseInt throws before anything is
            // posted.
            int notiCoin = Integer.parseInt(RemoteConfig.remoteConfig.getString("notification_coin"));
            intent.putExtra("Noti_coin", notiCoin);

            // Resets a static field of BlankActivity_New, shared by every instance of that class,
            // before the pending intent is built.
            BlankActivity_New.launchedFromIntent = 0;
            // If BlankActivity_New is already in the task, the activities above it are cleared
            // instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent be used only once; IMMUTABLE is required from API 31.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");


            notificationBuilder.setSmallIcon(R.drawable.ic_logo);

            notificationBuilder.setAutoCancel(true);

            // The pattern is in milliseconds: wait 1000, then alternate 1000 on and 1000 off; on
            // Android O and later the channel's settings govern vibration instead.
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

            // Suppresses sound and vibration when this notification id is posted again while it is
            // still shown.
            notificationBuilder.setOnlyAlertOnce(true);

            notificationBuilder.setContentIntent(pendingIntent);

            boolean isNewVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);


            remoteViews.setTextViewText(R.id.title, title);

            remoteViews.setTextViewText(R.id.message, text);

            notificationBuilder.setContent(remoteViews);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (isNewVersion) {

                // Creating a channel again with an existing id does not change its importance, so
                // repeated calls keep the first setting.
                notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH));

            }

            // The fixed id 0 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.build());

        }

    }

}
