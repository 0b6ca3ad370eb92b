/*
 * Feeds data-only RemoteMessages to FirebaseService.onMessageReceived, then checks the
 * notification it posts and where a tap on it leads. receive turns key-value pairs into the
 * message. landing launches MainActivity with the notification's intent and returns the arguments
 * of the destination it reaches; RadioTest reuses it.
 */
package com.misavia.bmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.google.firebase.messaging.RemoteMessage;
import com.misavia.bmn.service.FirebaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {

    private final FirebaseService mService = Robolectric.setupService(FirebaseService.class);
    private final NotificationManager mNotifications = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void postMessageShowsBreakingNewsOpeningTheNews() {
        // A post message takes its text from title and carries the slug to the news destination.
        receive("notification_type", "post", "slug", "harga-naik", "title", "Harga naik");
        List<Notification> shown = shadowOf(mNotifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("BMN Breaking News", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("Harga naik", shadowOf(shown.get(0)).getContentText());

        Bundle arguments = landing(shown.get(0), R.id.navigation_news);
        assertEquals("harga-naik", arguments.getString("slug"));
    }

    @Test
    public void otherTypeShowsTitleAndDescriptionUnderIdOneOpeningTheEvent() {
        receive("notification_type", "event", "title", "Konser", "description", "Malam ini");
        receive("notification_type", "event", "title", "Talkshow", "description", "Besok pagi");
        List<Notification> shown = shadowOf(mNotifications).getAllNotifications();
        // Both event messages are posted under id 1, so the second replaces the first and only its
        // title and description remain.
        assertEquals(1, shown.size());
        Notification notification = shadowOf(mNotifications).getNotification(1);
        assertEquals("Talkshow", shadowOf(notification).getContentTitle());
        assertEquals("Besok pagi", shadowOf(notification).getContentText());

        Bundle arguments = landing(notification, R.id.navigation_event);
        assertEquals("Talkshow", arguments.getString("title"));
        assertEquals("Besok pagi", arguments.getString("description"));
    }

    @Test
    public void messageWithoutTypeShowsNothing() {
        // Without notification_type no notification is posted at all.
        receive("title", "Konser", "description", "Malam ini");
        assertTrue(shadowOf(mNotifications).getAllNotifications().isEmpty());
    }

    private void receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("bmn").setMessageId("1");
        // Arguments come in key, value order; an odd count fails at data[i + 1] with an index
        // error.
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        mService.onMessageReceived(message.build());
    }

    /**
     * Starts the app with the notification's intent; gives the arguments of where it lands.
     */
    static Bundle landing(Notification notification, int destination) {
        // The last saved intent is the one launched, so with a stack of intents the activity
        // starts from the top one.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intents[intents.length - 1]).setup().get();
        // Idle lets navigation driven by the intent finish before the destination is read.
        TestSupport.idle();
        NavController navController = TestSupport.navController(activity);
        // The landing must be the expected destination, else the returned arguments would belong
        // to another screen.
        assertEquals(destination, navController.getCurrentDestination().getId());
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        return entry.getArguments();
    }
}
