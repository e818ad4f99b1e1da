/*
 * Turns an alarm broadcast into a notification. onReceive reads a JSON string and a coin count
 * from the "MySharedPref" preferences, picks one random entry from the JSON's "Notification"
 * array, and passes its title, "decreption" text and image URL to showNotification.
 * showNotification builds a notification that opens BlankActivity with the coin count as the
 * "Noti_coin" extra. It posts the notification only after Glide delivers the image as a bitmap.
 * The coins field carries the count from onReceive to showNotification, so onReceive has to set it
 * first.
 */
package com.daltezo.modsforminecraft.Notification;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.R;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmNotificationReceiver extends BroadcastReceiver {
    public int coins;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("dk101", "3");
        SharedPreferences prefs = context.getSharedPreferences(
               "MySharedPref", Context.MODE_PRIVATE);
        String object = prefs.getString("object","");
        coins = prefs.getInt("coinget",0);
        // JSON that is malformed or lacks the "Notification" array or any of the three fields
        // throws JSONException, which the catch below only logs, so no notification is shown.
        try {
            JSONObject jsonObject = new JSONObject(object);
            JSONArray jsonArray = jsonObject.getJSONArray("Notification");
            if (jsonArray.length() != 0) {
                // nextInt(n) returns 0 to n-1, so with 3 entries the index is 0, 1 or 2. The
                // length check above keeps n from being 0, where nextInt would throw.
                int index = new Random().nextInt(jsonArray.length());
                JSONObject alarmObject = jsonArray.getJSONObject(index);
                String title = alarmObject.getString("title");
                String message = alarmObject.getString("decreption");
                String image_url = alarmObject.getString("image");
                showNotification(context, title, message, image_url);
            }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
    @SuppressLint("WrongConstant")
    public final void showNotification(Context context, String title, String message, String image_url) {
        Log.d("dk101","5");
        Intent intent = new Intent(context, BlankActivity.class);
        intent.putExtra("Noti_coin", coins);
        // NEW_TASK is required to start an activity from a receiver's non-activity context.
        // CLEAR_TASK finishes the existing task before BlankActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_EXCLUDE_STOPPED_PACKAGES);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent resultPendingIntent;
        // The request code is the current time cut to an int, so separate calls normally get
        // separate PendingIntents instead of updating a shared one.
        resultPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notify");
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);
        builder.setPriority(3);
        // Context.getColor exists only from API 23, so older devices get the icon without a tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setSmallIcon(R.drawable.ic_bell);
            builder.setColor(context.getColor(R.color.notification_ic));
        } else {
            builder.setSmallIcon(R.drawable.ic_bell);
        }
        final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        Log.d("dk101","7");
        // A fixed id means each new notification replaces one with the same id that is still
        // showing.
        final int id = 200;
        // Load the image as a bitmap, then post the notification with it
        Glide.with(context.getApplicationContext()).asBitmap().load(image_url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Runs after the download finishes. If the load fails, this callback never runs
                // and nothing is posted.
                builder.setLargeIcon(resource);
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(resource);
                builder.setStyle(bigPictureStyle);
                Log.d("dk101","6");
                notificationManagerCompat.notify(id, builder.build());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
