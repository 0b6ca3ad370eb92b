/*
 * Exercises RadioService through the radio tab's play_pause button. A click flips the label at
 * once, and the service's player starts on the stream from the StandInServer. The service then
 * goes to the foreground with notification 2, whose tap opens the radio destination. A second
 * click pauses, sends one local Pause broadcast and leaves the foreground; destroying the service
 * releases the player and cancels notification 2.
 */
package com.misavia.bmn;

import static com.misavia.bmn.TestSupport.idle;
import static com.misavia.bmn.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.misavia.bmn.service.RadioService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // The served data is an empty JSON object; these tests only need the server's recorded
        // request paths.
        mServer = new StandInServer("{}");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void buttonPlaysTheStreamInTheForegroundAndPausesIt() {
        ServiceController<RadioService> controller = TestSupport.radioService();
        RadioService service = controller.get();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_radio);
        idle();
        Button button = activity.findViewById(R.id.play_pause);
        assertEquals("Play", button.getText().toString());

        button.performClick();
        // The label changes within the click, before playback starts, which is why the player is
        // then polled with waitUntil.
        assertEquals("Pause", button.getText().toString());
        waitUntil(() -> service.getPlayer().isPlaying());
        assertTrue(mServer.requests().contains("/stream"));
        // Foreground id 2 is the same id the destroy test expects to be cancelled.
        assertEquals(2, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Sedang memutar radio...", shadowOf(notification).getContentText());
        FirebaseServiceTest.landing(notification, R.id.navigation_radio);

        AtomicInteger pauses = new AtomicInteger();
        // Registered after the first click, so only broadcasts sent by the pause are counted.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pauses.incrementAndGet();
            }
        }, new IntentFilter("Pause"));
        button.performClick();
        idle();
        assertEquals(1, pauses.get());
        assertFalse(service.getPlayer().isPlaying());
        // Pausing must also leave the foreground state, not only stop the player.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals("Play", button.getText().toString());
    }

    @Test
    public void destroyReleasesThePlayerAndCancelsTheNotification() {
        ServiceController<RadioService> controller = TestSupport.radioService();
        RadioService service = controller.get();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts notification 2 by hand with showNotification, so destroy has a notification to
        // cancel without any playback.
        notifications.notify(2, service.showNotification("Sedang memutar radio..."));
        AtomicBoolean released = new AtomicBoolean();
        // The analytics callback is the only signal here that release ran.
        service.getPlayer().addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerReleased(EventTime eventTime) {
                released.set(true);
            }
        });

        // Destroy must release the player and remove notification 2; idle runs any work it posts.
        controller.destroy();
        idle();
        assertTrue(released.get());
        assertNull(shadowOf(notifications).getNotification(2));
    }
}
