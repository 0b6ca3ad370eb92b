/*
 * Plays an audio stream from a bound service and keeps the service in the foreground while sound
 * plays. onCreate sets up the channel and a player whose listener calls startForeground with
 * notification id 2 when playback starts and stopForeground when it stops. Clients bind, get the
 * instance through LocalBinder, and then call play or pause. play prepares the stream from the
 * resource URL. pause stops and resets the player and sends a local "Pause" broadcast. onDestroy
 * releases the player and cancels notification 2.
 */
package com.misavia.bmn.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavDeepLinkBuilder;

import com.misavia.bmn.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class RadioService extends Service {
    public RadioService(){
        Log.d("Test","New Service");
    }
    /**
     * Returns the service object itself, so this binder works only for clients in the same
     * process.
     */
    public class LocalBinder extends Binder {
        public RadioService getRadioService(){
            return RadioService.this;
        }
    }
    private NotificationManagerCompat notificationManager;
    private SimpleExoPlayer player;
    /**
     * Each onBind call hands out this one binder instance.
     */
    private final IBinder mIBinder = new LocalBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mIBinder;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel("bmn_radio_channel","BMN", NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(chan);
        }
        player = ExoPlayerFactory.newSimpleInstance(this);
        // Foreground state follows actual playback rather than play or pause calls, so buffering
        // or a stream error also changes it.
        player.addListener(new Player.EventListener(){
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if(isPlaying){
                    startForeground(2,showNotification("Sedang memutar radio..."));
                }else{
                    // Passing true also removes the playback notification.
                    stopForeground(true);
                }
            }
        });
    }

    private MediaSource buildMediaSource(Uri uri) {
        // The second argument is the user agent sent with stream requests.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The incoming intent is ignored. START_STICKY asks the system to recreate the service
        // after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("RadioService","onDestroy: ");
        if(player!=null){
            player.release();
        }
        // Id 2 matches the startForeground call, so this removes any playback notification still
        // showing.
        notificationManager.cancel(2);
    }
    public Notification showNotification(String text){

        PendingIntent pendingIntent = new NavDeepLinkBuilder(this)
                .setGraph(R.navigation.mobile_navigation)
                .setDestination(R.id.navigation_radio)
                .createPendingIntent();

        Notification notification= new NotificationCompat.Builder(this,"bmn_radio_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("BMN")
                .setContentIntent(pendingIntent)
                .setChannelId("bmn_radio_channel")
                .setContentText(text)
                .build();
        // This assignment replaces every flag the builder set with FLAG_NO_CLEAR alone, so
        // clearing all notifications does not remove this one.
        notification.flags = Notification.FLAG_NO_CLEAR;

        return notification;
    }

    public void play() {
        // The stream address is a setting (a string resource).
        String url = getString(R.string.radio_stream_url);
        MediaSource audioSource = buildMediaSource(Uri.parse(url));
        // Setting play-when-ready before prepare makes playback start as soon as enough data is
        // buffered, which then triggers onIsPlayingChanged(true).
        player.setPlayWhenReady(true);
        player.prepare(audioSource);
    }

    public void pause(){
        // stop(true) drops the media source and position, so play must prepare the stream again
        // rather than resume it.
        player.stop(true);
        Intent intent = new Intent("Pause");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
    /**
     * Exposes the player so bound clients can read or observe its state.
     */
    public SimpleExoPlayer getPlayer(){
        return player;
    }
}
