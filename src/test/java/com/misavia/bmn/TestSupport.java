/*
 * Tests drive the paused Robolectric main looper by hand: waitUntil alternates advancing its clock
 * with short real sleeps until a condition holds or ten seconds pass, and idle runs whatever falls
 * due in the next 100 ms. radioService makes bindService calls for RadioService reach an instance
 * it has created, and find and texts share one depth-first walk that collects the TextViews now
 * shown.
 */
package com.misavia.bmn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.misavia.bmn.service.RadioService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, with the clock moving, until a condition holds (requests run on other
 * threads), and reads what the window shows.
 */
final class TestSupport {

    private TestSupport() {
    }

    static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock, because idleFor only moves the looper's fake clock and
        // cannot measure real waiting.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the Robolectric clock 20 ms and runs the main-thread tasks and
            // delayed callbacks that fall due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The real sleep lets background threads finish and post their results. An
                // interrupt fails the test instead of being ignored.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Robolectric binds no real service by itself: a RadioService is created and its binder handed
     * to whoever binds it.
     */
    static ServiceController<RadioService> radioService() {
        ServiceController<RadioService> controller = Robolectric.buildService(RadioService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RadioService.class),
                controller.get().onBind(null));
        return controller;
    }

    static NavController navController(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * The shown view under a view whose text is the given one, or null.
     */
    static View find(View view, String text) {
        // The first match in depth-first order wins. The comparison is exact and case-sensitive,
        // so differing whitespace or case gives null.
        for (TextView shown : shownTextViews(view)) {
            if (shown.getText().toString().equals(text)) {
                return shown;
            }
        }
        return null;
    }

    /**
     * The texts of the shown TextViews under a view, in layout order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView shown : shownTextViews(view)) {
            texts.add(shown.getText().toString());
        }
        return texts;
    }

    private static List<TextView> shownTextViews(View view) {
        List<TextView> shown = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so text inside hidden
        // groups is left out even though the walk still descends into them.
        if (view instanceof TextView && view.isShown()) {
            shown.add((TextView) view);
        }
        // The instanceof test sits in the loop condition, so a view that is not a group runs zero
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.addAll(shownTextViews(((ViewGroup) view).getChildAt(i)));
        }
        return shown;
    }
}
