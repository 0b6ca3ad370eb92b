/*
 * Lists shop items and opens an item's detail screen when a row is tapped. The view model's shop
 * item stream feeds the adapter, and pull-to-refresh asks the view model to load again. The
 * refresh spinner stays on until the next result clears it. This fragment is also the row listener
 * the base list fragment gives to the adapter.
 */
package com.misavia.bmn.ui.shop;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misavia.bmn.R;
import com.misavia.bmn.data.model.ShopItem;
import com.misavia.bmn.databinding.FragmentShopBinding;

import java.util.List;

import one.hendra.androidbase.ui.BaseListFragment;
import one.hendra.androidbase.ui.BaseListListener;
import one.hendra.androidnetworkbase.Event;
import one.hendra.androidnetworkbase.EventHandler;
import one.hendra.androidnetworkbase.Resource;

public class ShopFragment extends BaseListFragment<FragmentShopBinding, ShopViewModel, ShopItem, ShopAdapter> implements BaseListListener<ShopItem> {

    @Override
    protected Class viewModelClass() {
        return ShopViewModel.class;
    }

    @Override
    protected Integer layoutView() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void startCodeHere() {

        // The layout binding gets the adapter, the view model and this fragment as lifecycle
        // owner, so bound LiveData values in the layout update while the fragment is alive.
        getBinding().setAdapter(getAdapter());

        getBinding().setViewModel(getViewModel());

        getBinding().setLifecycleOwner(this);

        // Observed with the view lifecycle so the observer is removed when the view is destroyed
        // and not doubled when it is recreated.
        getViewModel().shopItems.observe(getViewLifecycleOwner(), new Observer<Event<Resource<List<ShopItem>>>>() {
            @Override
            public void onChanged(Event<Resource<List<ShopItem>>> listEvent) {

                new EventHandler<List<ShopItem>>(listEvent) {
                    @Override
                    public void onSuccess(Integer status, List<ShopItem> data) {
                        // Status 1 shows the loaded list and status 2 clears it; any other status
                        // leaves the current rows as they are.
                        switch (status) {
                            case 1:
                                getAdapter().submitList(data);
                                break;
                            case 2:
                                getAdapter().submitList(null);
                                break;
                        }
                    }

                    // Sets the isSwipeUpLoading flag, which reload() turned on, back to false.
                    @Override
                    public void globalAction() {
                        getViewModel().isSwipeUpLoading.setValue(false);
                    }
                };
            }
        });

        // Pulling down calls reload(), which turns the spinner flag on and fetches the items
        // again.
        getBinding().swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getViewModel().reload();
            }
        });
    }

    @Override
    protected ShopAdapter adapter() {
        return new ShopAdapter();
    }

    /**
     * The id goes in under the key "id", which ShopItemDetailFragment reads to build its view
     * model.
     */
    @Override
    public void onClick(ShopItem data) {
        Bundle detailData = new Bundle();
        detailData.putInt("id", data.id);
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_navigation_shop_to_nav_shop_item_detail, detailData);
    }

    @Override
    protected BaseListListener<ShopItem> listener() {
        return this;
    }

    @Override
    public void onLongClick(ShopItem data) {

    }
}
