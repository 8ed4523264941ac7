/*
 * Posts a notification when its broadcast arrives, using the intent's "title" and "text" extras as
 * content; tapping it opens the app's launch activity and dismisses the notification.
 */
package com.ixdaro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NativeNotification extends BroadcastReceiver {

    private static final String CHANNEL_ID = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists only updates its name.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                NativeUtil.getAppName(context), NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The builder's channel id has to match the channel created just above, or on
        // channel-based Android the notification is not shown.
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("text"))
                .setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        // With the fixed id 0, each new broadcast replaces the notification already posted instead
        // of adding another.
        manager.notify(0, notification);
    }
}
