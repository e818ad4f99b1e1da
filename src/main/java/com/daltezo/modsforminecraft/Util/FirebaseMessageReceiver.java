package com.daltezo.modsforminecraft.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import app.mods.core.util.AdState;
import app.mods.core.util.AppConfig;
import b.h.d.x.p0;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity_New;
import com.daltezo.modsforminecraft.R;

import d.i.b.q;

public class FirebaseMessageReceiver extends FirebaseMessagingService {



    @Override

    public void g(String token) {

        Log.d("firebase1023", "New token received");

    }

    @Override

    public void e(p0 remoteMessage) {

        // Messages where g() returns null are dropped without a notification.
        if (remoteMessage.g() != null) {

            String title = remoteMessage.g().a;

            String text = remoteMessage.g().b;

            Intent intent = new Intent(this, BlankActivity_New.class);

            AppConfig.init();
            // The remote "notification_coin" value must parse as an integer, or parseInt throws
            // before anything is posted.
            int notiCoin = Integer.parseInt(AppConfig.remoteConfig.getString("notification_coin"));
            intent.putExtra("Noti_coin", notiCoin);

            int lastAdShown = AdState.lastAdShown;

            // This static is reset when the message arrives, not when the notification is tapped.
            BlankActivity_New.launchedFromIntent = 0;
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent be used only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            q notificationBuilder = new q(getApplicationContext(), "notification_channel");


            notificationBuilder.y.icon = R.drawable.ic_logo;

            notificationBuilder.f(16, true);

            notificationBuilder.y.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};

            notificationBuilder.f(8, true);

            notificationBuilder.g = pendingIntent;

            boolean isNewVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);


            remoteViews.setTextViewText(R.id.title, title);

            remoteViews.setTextViewText(R.id.message, text);

            notificationBuilder.y.contentView = remoteViews;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (isNewVersion) {

                // From API 26 on, a notification needs an existing channel. Creating a channel
                // that already exists with this id is a no-op, so calling this on every message is
                // allowed.
                notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH));

            }

            // The fixed id 0 makes each new message replace the previous notification instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.a());

        }

    }

}
