/*
 * Checks that MainActivity starts on the shop destination with a Shop title in the action bar. It
 * also checks that each of the three bottom navigation items switches both the NavController
 * destination and the fragment hosted in nav_host_fragment.
 */
package com.misavia.bmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.misavia.bmn.ui.chat.ChatFragment;
import com.misavia.bmn.ui.radio.RadioFragment;
import com.misavia.bmn.ui.shop.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomNavigationOpensShopRadioAndChat() {
        TestSupport.radioService();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        NavController navController = TestSupport.navController(activity);
        assertEquals(3, navView.getMenu().size());
        assertEquals(R.id.navigation_shop, navController.getCurrentDestination().getId());
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Shop", activity.getSupportActionBar().getTitle().toString());

        // items and screens are parallel arrays: selecting items[i] must show an instance of
        // screens[i], and the last pair returns to shop after the others.
        int[] items = {R.id.navigation_radio, R.id.navigation_chat, R.id.navigation_shop};
        Class<?>[] screens = {RadioFragment.class, ChatFragment.class, ShopFragment.class};
        for (int i = 0; i < items.length; i++) {
            navView.setSelectedItemId(items[i]);
            TestSupport.idle();
            assertEquals(items[i], navController.getCurrentDestination().getId());
            // The NavHostFragment's child manager tracks the shown fragment as its primary
            // navigation fragment.
            assertEquals(screens[i], activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                    .getPrimaryNavigationFragment().getClass());
        }
    }
}
