/*
 * Shows shop items in a list: each row inflates the shop item layout and hands its item to the
 * binding, while row callbacks go through the base adapter's listener type.
 */
package com.misavia.bmn.ui.shop;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.misavia.bmn.R;
import com.misavia.bmn.data.model.ShopItem;
import com.misavia.bmn.databinding.ItemShopItemBinding;

import one.hendra.androidbase.ui.BaseListAdapter;
import one.hendra.androidbase.ui.BaseListListener;

public class ShopAdapter extends BaseListAdapter<ShopItem, ItemShopItemBinding, BaseListListener<ShopItem>> {

    protected ShopAdapter() {
        // Both checks return false, so DiffUtil treats every old and new item as different, and
        // each submitted list replaces and rebinds all rows.
        super(new DiffUtil.ItemCallback<ShopItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ShopItem oldItem, @NonNull ShopItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull ShopItem oldItem, @NonNull ShopItem newItem) {
                return false;
            }
        });
    }

    @Override
    protected Integer layoutView() {
        return R.layout.item_shop_item;
    }

    @Override
    protected void bindData(ShopItem data, ItemShopItemBinding binding) {
        binding.setShopItem(data);
    }


}
