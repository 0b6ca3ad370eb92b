/*
 * Pins down behaviour of DataBindingAdapter and of the androidbase and androidnetworkbase classes
 * the screens use: price and number formatting, the event flow of a failing request through
 * EventHandler, click forwarding from ShopAdapter rows, and one-time delivery from ActionLiveData.
 * Each test builds its objects directly, without an activity.
 */
package com.misavia.bmn;

import static com.misavia.bmn.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.misavia.bmn.data.model.ShopItem;
import com.misavia.bmn.data.repository.ShopItemRepository;
import com.misavia.bmn.ui.shop.ShopAdapter;
import com.misavia.bmn.util.DataBindingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import one.hendra.androidbase.ui.BaseListListener;
import one.hendra.androidbase.ui.BaseListViewHolder;
import one.hendra.androidbase.util.ActionLiveData;
import one.hendra.androidnetworkbase.Event;
import one.hendra.androidnetworkbase.EventHandler;
import one.hendra.androidnetworkbase.Resource;
import one.hendra.androidnetworkbase.RetrofitNetwork;

/**
 * The rules of the libraries and util/DataBindingAdapter that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void priceIsRupiahWithoutFractionRoundedUp() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // 1500.2 is rounded up to 1501 and printed with a dot as the thousands separator: Rp1.501.
        DataBindingAdapter.setPriceTextView(view, 1500.2);
        assertEquals("Rp1.501", view.getText().toString());
        // Rounding up a negative value goes toward zero: -1500.7 becomes -1500, printed with the
        // sign before Rp.
        DataBindingAdapter.setPriceTextView(view, -1500.7);
        assertEquals("-Rp1.500", view.getText().toString());
    }

    @Test
    public void numberDoubleReadsBackZeroForTextThatIsNoNumberAndLeavesTypedTextAlone() {
        TextInputEditText field = new TextInputEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Bmn));
        field.setText("12.5");
        assertEquals(12.5, DataBindingAdapter.getTextDouble(field), 0);
        field.setText("dua");
        // Text that does not parse, such as dua, reads back as 0 instead of throwing.
        assertEquals(0, DataBindingAdapter.getTextDouble(field), 0);
        field.setText("5");
        // The field already reads 5, so setting 5 keeps the typed text rather than rewriting it;
        // only a different value, 7.5, replaces it.
        DataBindingAdapter.setText(field, 5);
        assertEquals("5", field.getText().toString());
        DataBindingAdapter.setText(field, 7.5);
        assertEquals("7.5", field.getText().toString());
    }

    @Test
    public void failedRequestReportsLoadingThenErrorReachesOnlyGlobalActionAndMarksEventsHandled() {
        // Port 1 on the loopback address is expected to refuse the connection, so the request
        // fails without any server.
        RetrofitNetwork.init("http://127.0.0.1:1/");
        LiveData<Event<Resource<List<ShopItem>>>> items = new ShopItemRepository().getShopItems();
        List<String> calls = new ArrayList<>();
        List<Event<?>> events = new ArrayList<>();
        // observeForever needs no lifecycle, so every event is seen as soon as it is posted.
        items.observeForever(event -> {
            events.add(event);
            calls.add(event.getContent().status.name());
            // EventHandler dispatches from its constructor: creating it is enough for globalAction
            // or onSuccess to run.
            new EventHandler<List<ShopItem>>(event) {
                @Override
                public void onSuccess(Integer code, List<ShopItem> data) {
                    calls.add("onSuccess");
                }

                @Override
                public void globalAction() {
                    calls.add("globalAction");
                }
            };
        });
        waitUntil(() -> calls.contains("ERROR"));
        // The loading event triggers no callback, the failure calls only globalAction, and
        // onSuccess never runs.
        assertEquals(List.of("LOADING", "ERROR", "globalAction"), calls);
        // Every event, the loading one included, is marked handled once an EventHandler has seen
        // it.
        assertTrue(events.stream().allMatch(Event::isHasBeenHandled));
    }

    @Test
    public void listRowsCallTheListenerOnClickAndLongClick() {
        List<String> calls = new ArrayList<>();
        ShopAdapter adapter = new ShopAdapter() {
        };
        adapter.setListener(new BaseListListener<ShopItem>() {
            @Override
            public void onClick(ShopItem item) {
                calls.add("click " + item.name);
            }

            @Override
            public void onLongClick(ShopItem item) {
                calls.add("long click " + item.name);
            }
        });
        ShopItem item = new ShopItem();
        item.name = "Kaos";
        adapter.submitList(Collections.singletonList(item));
        // viewType 0 with a plain FrameLayout parent is enough to build a row outside a
        // RecyclerView.
        BaseListViewHolder<ShopItem> holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        // Both the click and the long click on the row reach the listener with the bound item.
        holder.itemView.performLongClick();
        assertEquals(List.of("click Kaos", "long click Kaos"), calls);
    }

    @Test
    public void actionLiveDataDeliversEachActionOnce() {
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

            {
                // RESUMED keeps observers active, so they can receive values as soon as they are
                // added.
                mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return mLifecycle;
            }
        };
        ActionLiveData<String> action = new ActionLiveData<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        action.observe(owner, first::add);
        action.sendAction("open");
        // Unlike plain LiveData, an observer added after an action does not receive it.
        action.observe(owner, second::add);
        assertEquals(List.of("open"), first);
        assertEquals(List.of(), second);

        // sendAction with no argument delivers null, and again only the first observer gets it;
        // the later one never receives anything.
        action.sendAction();
        assertEquals(Arrays.asList("open", null), first);
        assertEquals(List.of(), second);
    }
}
