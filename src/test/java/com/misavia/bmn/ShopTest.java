/*
 * Runs the shop flow of MainActivity against a StandInServer holding DATA. It covers the item list
 * and its swipe reload, the item detail fetched by id, and the order form whose province and
 * district choosers decide whether an order can go out. setUp starts the server before the
 * activity so the first list request is answered. The helpers call the views' listeners directly,
 * then wait with idle or waitUntil; mServer.setData swaps what later requests receive.
 */
package com.misavia.bmn;

import static com.misavia.bmn.TestSupport.idle;
import static com.misavia.bmn.TestSupport.texts;
import static com.misavia.bmn.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.misavia.bmn.ui.shopItemDetail.ShopItemDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Two items, ids 7 and 9, priced 1500.2 and 45000, which show as Rp1.501 and Rp45.000. The
     * first province has two districts and only its first has an agency phone number; the second
     * province has no districts. The tests pick these by position.
     */
    private static final String DATA = "{\"shopItems\": ["
            + "{\"id\": 7, \"name\": \"Kaos BMN\", \"price\": 1500.2, \"description\": \"Katun hitam\"},"
            + "{\"id\": 9, \"name\": \"Topi BMN\", \"price\": 45000, \"description\": \"Topi biru\"}],"
            + "\"provinces\": ["
            + "{\"name\": \"Jawa Barat\", \"districts\": ["
            + "{\"name\": \"Bandung\", \"agency\": {\"phoneNumber\": \"6281200000001\"}},"
            + "{\"name\": \"Garut\"}]},"
            + "{\"name\": \"Bali\", \"districts\": []}]}";

    private StandInServer mServer;
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mServer = new StandInServer(DATA);
        mActivity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void listShowsItemsReloadsOnSwipeAndCodeTwoClearsIt() throws Exception {
        RecyclerView recycler = mActivity.findViewById(R.id.recycler);
        waitUntil(() -> texts(recycler).contains("Kaos BMN"));
        assertTrue(texts(recycler).toString(), texts(recycler).containsAll(Arrays.asList("Rp1.501", "Topi BMN", "Rp45.000")));

        // Only the first item's name changes, so seeing the new name proves the swipe fetched
        // again.
        mServer.setData(DATA.replace("Kaos BMN", "Sepatu BMN"));
        swipe();
        waitUntil(() -> texts(recycler).contains("Sepatu BMN"));
        assertFalse(texts(recycler).contains("Kaos BMN"));
        // The reload must also end the refreshing state that swipe turned on.
        assertFalse(((SwipeRefreshLayout) mActivity.findViewById(R.id.swipe)).isRefreshing());

        mServer.setData("{\"shopItems\": []}");
        swipe();
        // An empty shopItems array must empty the adapter rather than keep the previous rows.
        waitUntil(() -> recycler.getAdapter().getItemCount() == 0);
    }

    @Test
    public void tapOpensDetailWhoseOrderButtonOpensTheForm() {
        openDetail();
        View host = mActivity.findViewById(R.id.nav_host_fragment);
        waitUntil(() -> texts(host).contains("Kaos BMN"));
        assertTrue(texts(host).containsAll(Arrays.asList("Rp1.501", "Katun hitam")));
        // The detail is fetched on its own by the tapped item's id, 7 for the first row.
        assertTrue(mServer.requests().contains("/shop-items/7"));

        TestSupport.navController(mActivity).navigateUp();
        idle();
        // Back on the list, its rows must show again before the second openDetail waits for two
        // children.
        waitUntil(() -> texts(mActivity.findViewById(R.id.recycler)).contains("Kaos BMN"));

        openDetail();
        waitUntil(() -> texts(host).contains("Katun hitam"));
        orderButton().performClick();
        idle();
        assertEquals(R.id.nav_shop_order, TestSupport.navController(mActivity).getCurrentDestination().getId());
    }

    @Test
    public void orderButtonDoesNothingWhileNoItemIsLoaded() {
        waitUntil(() -> ((RecyclerView) mActivity.findViewById(R.id.recycler)).getChildCount() == 2);
        mServer.setData("{\"shopItems\": []}");
        openDetail();
        ShopItemDetailFragment detail = (ShopItemDetailFragment) mActivity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // code is set only by Resource.success, so this waits until the detail request has
        // answered successfully even though no item came back.
        waitUntil(() -> detail.getViewModel().shopItem.getValue().getContent().code != null);
        orderButton().performClick();
        idle();
        assertEquals(R.id.nav_shop_item_detail, TestSupport.navController(mActivity).getCurrentDestination().getId());
    }

    @Test
    public void orderNeedsADistrictWithAnAgency() {
        openOrderForm();
        TextInputLayout district = mActivity.findViewById(R.id.district);
        orderButton().performClick();
        assertEquals("Isi semua input terlebih dahulu", ShadowToast.getTextOfLatestToast());

        choose(R.id.provinceChooser, 1);
        // The second province has no districts, so the district field is disabled; choosing the
        // first province enables it again.
        assertFalse(district.isEnabled());
        choose(R.id.provinceChooser, 0);
        assertTrue(district.isEnabled());
        // The second district has no agency, so the order is refused with a toast and the form
        // stays open.
        choose(R.id.districtChooser, 1);
        orderButton().performClick();
        assertEquals("Belum ada agency di daerah Anda", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_shop_order, TestSupport.navController(mActivity).getCurrentDestination().getId());
    }

    @Test
    public void orderOpensWhatsAppWithTheOrderTextOrShowsErrorWithoutIt() throws Exception {
        openOrderForm();
        fillForm();
        // With no activity able to view https links, the order ends in an Error toast, nothing is
        // started, and navigation returns to the detail.
        orderButton().performClick();
        idle();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertEquals(R.id.nav_shop_item_detail, TestSupport.navController(mActivity).getCurrentDestination().getId());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Registering a component with a VIEW filter for https makes the same order resolvable;
        // the form is then opened again from the detail destination.
        shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        showOrderForm();
        fillForm();
        orderButton().performClick();

        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("com.whatsapp", started.getPackage());
        String url = started.getDataString();
        // The phone number is the agency number of the chosen district, and the text parameter is
        // URL-encoded.
        String prefix = "https://api.whatsapp.com/send?phone=6281200000001&text=";
        assertTrue(url, url.startsWith(prefix));
        assertEquals("Halo, apakah Kaos BMN masih ada? Saya mau pesan. Berikut tentang saya\n"
                + "Nama: Budi\nAlamat: Jl. Merdeka 1\n", URLDecoder.decode(url.substring(prefix.length()), "UTF-8"));
    }

    private void openDetail() {
        RecyclerView recycler = mActivity.findViewById(R.id.recycler);
        // Two rows mean both served items are bound; the first row is item 7.
        waitUntil(() -> recycler.getChildCount() == 2);
        recycler.getChildAt(0).performClick();
        idle();
        assertEquals(R.id.nav_shop_item_detail, TestSupport.navController(mActivity).getCurrentDestination().getId());
    }

    private void openOrderForm() {
        openDetail();
        waitUntil(() -> texts(mActivity.findViewById(R.id.nav_host_fragment)).contains("Katun hitam"));
        showOrderForm();
    }

    private void showOrderForm() {
        orderButton().performClick();
        idle();
        waitUntil(() -> mActivity.findViewById(R.id.province).isEnabled());
    }

    private void fillForm() {
        // Position 0 in both choosers gives the district that has an agency.
        choose(R.id.provinceChooser, 0);
        choose(R.id.districtChooser, 0);
        ((TextInputLayout) mActivity.findViewById(R.id.name)).getEditText().setText("Budi");
        ((TextInputLayout) mActivity.findViewById(R.id.address)).getEditText().setText("Jl. Merdeka 1");
    }

    /**
     * What a tap on a row of the chooser's drop-down does.
     */
    private void choose(int chooserId, int position) {
        AutoCompleteTextView chooser = mActivity.findViewById(chooserId);
        // The listener is called directly with a throwaway ListView carrying the chooser's
        // adapter, so a listener that reads the item through its parent finds the right row; the
        // position doubles as the id.
        ListView list = new ListView(mActivity);
        list.setAdapter(chooser.getAdapter());
        chooser.getOnItemClickListener().onItemClick(list, null, position, position);
        idle();
    }

    private Button orderButton() {
        // Looks up the button under the nav host by its Order text, whichever fragment is shown
        // there.
        return (Button) TestSupport.find(mActivity.findViewById(R.id.nav_host_fragment), "Order");
    }

    private void swipe() throws Exception {
        SwipeRefreshLayout swipe = mActivity.findViewById(R.id.swipe);
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection under
        // the field name mListener; a library that names it differently breaks this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning refreshing on first mirrors a real swipe, so a test can check that the reload
        // turns it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
