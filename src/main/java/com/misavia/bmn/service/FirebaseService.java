/*
 * Turns incoming push messages into system notifications. onMessageReceived reads the
 * "notification_type" key from the data payload. A value of "post" goes to showPostNotification
 * and any other value goes to showRadioNotification. A message with no data, or with no such key,
 * shows nothing. Both show methods build a deep-link pending intent from payload values, create
 * the notification channel on Android O and later, and post a notification that opens that
 * destination and dismisses itself when tapped.
 */
package com.misavia.bmn.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.misavia.bmn.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage.getData().size() > 0) {
            // A data-only message without this key is dropped silently.
            if (remoteMessage.getData().containsKey("notification_type")) {
                String type = remoteMessage.getData().get("notification_type").toString();
                // The match is exact and case-sensitive, so any other type string is shown as a
                // radio notification.
                if(type.equals("post")){
                    /*
                        Post Notification
                     */
                    showPostNotification(remoteMessage);
                }else{
                    /*
                        Radio Notification
                     */
                    showRadioNotification(remoteMessage);
                }
            }
        }
    }

    void showPostNotification(@NonNull RemoteMessage remoteMessage) {
        Bundle args = new Bundle();
        // If the payload has no "slug", the argument is stored as null and the news destination
        // receives null.
        args.putString("slug", remoteMessage.getData().get("slug"));

        // The deep link opens the navigation_news destination of mobile_navigation with the slug
        // argument, starting the app's activity if needed.
        PendingIntent pendingIntent = new NavDeepLinkBuilder(this)
                .setGraph(R.navigation.mobile_navigation)
                .setDestination(R.id.navigation_news)
                .setArguments(args)
                .createPendingIntent();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Channels exist only from API 26; recreating an existing channel id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("bmn_blog_channel","BMN", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Only the payload's "title" is shown; the heading is the fixed "BMN Breaking News".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),"bmn_blog_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("BMN Breaking News")
                .setContentText(remoteMessage.getData().get("title"))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setChannelId("bmn_blog_channel")
                .setAutoCancel(true);

        // The id comes from uptime truncated to int, so each post notification gets its own id and
        // earlier ones stay visible. For example, 5000 ms of uptime gives id 5000.
        notificationManager.notify((int) SystemClock.uptimeMillis(),builder.build());
    }

    void showRadioNotification(@NonNull RemoteMessage remoteMessage) {
        Bundle args = new Bundle();
        // The same title and description are passed to the event destination and shown as the
        // notification text.
        args.putString("title", remoteMessage.getData().get("title"));
        args.putString("description", remoteMessage.getData().get("description"));

        PendingIntent pendingIntent = new NavDeepLinkBuilder(this)
                .setGraph(R.navigation.mobile_navigation)
                .setDestination(R.id.navigation_event)
                .setArguments(args)
                .createPendingIntent();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This uses the same channel id as post notifications, so both kinds share one channel
            // whatever name it is given here.
            NotificationChannel notificationChannel = new NotificationChannel("bmn_blog_channel","BMN Radio", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),"bmn_blog_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("description"))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setChannelId("bmn_blog_channel")
                .setAutoCancel(true);

        // The fixed id 1 means each new radio notification replaces the one before it.
        notificationManager.notify(1,builder.build());
    }

}
