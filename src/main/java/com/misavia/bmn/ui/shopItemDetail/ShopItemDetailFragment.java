/*
 * Shows one shop item, chosen by the "id" argument that the list screen passes when a row is
 * tapped. A custom factory passes that id into the view model, which loads the item from the
 * repository. The order button passes the loaded item's id and name on to the order screen.
 */
package com.misavia.bmn.ui.shopItemDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.misavia.bmn.R;
import com.misavia.bmn.data.model.ShopItem;
import com.misavia.bmn.databinding.FragmentShopItemDetailBinding;

import one.hendra.androidbase.ui.BaseBasicFragment;

public class ShopItemDetailFragment extends
        BaseBasicFragment<FragmentShopItemDetailBinding, ShopItemDetailViewModel> implements ShopItemDetailListener {

    /**
     * The view model takes the item id in its constructor, so it needs this factory; the "id"
     * argument must be present.
     */
    @NonNull
    @Override
    public ViewModelProvider.AndroidViewModelFactory getViewModelFactory() {
        return new ShopItemDetailViewModelFactory(getActivity().getApplication(), getArguments().getInt("id"));
    }

    @Override
    protected Class viewModelClass() {
        return ShopItemDetailViewModel.class;
    }

    @Override
    protected Integer layoutView() {
        return R.layout.fragment_shop_item_detail;
    }

    @Override
    protected void startCodeHere() {
        getBinding().setViewModel(getViewModel());
        getBinding().setListener(this);

        getBinding().setLifecycleOwner(this);
    }

    /**
     * The item is read from the current loaded result. Navigation happens only when that result
     * holds an item, and the order screen uses "name" in its message.
     */
    @Override
    public void onOrder() {
        ShopItem shopItem = getViewModel().shopItem.getValue().getContent().data;

        if (shopItem != null){
            Bundle data = new Bundle();
            data.putInt("id", shopItem.id);
            data.putString("name", shopItem.name);
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_nav_shop_item_detail_to_nav_shop_order, data);
        }
    }
}
