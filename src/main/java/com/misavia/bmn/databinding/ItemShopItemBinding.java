/*
 * Abstract base that ItemShopItemBindingImpl fills in. It holds the shopItem variable, marked
 * @Bindable so change notices can name it, and leaves the setter and the rebind scheduling to the
 * subclass.
 */
package com.misavia.bmn.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.misavia.bmn.data.model.ShopItem;

/**
 * Binding for R.layout.item_shop_item, one row of the shop list, with the shopItem variable.
 */
public abstract class ItemShopItemBinding extends ViewDataBinding {

    @Bindable
    protected ShopItem mShopItem;

    protected ItemShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShopItem(@Nullable ShopItem shopItem);

    @Nullable
    public ShopItem getShopItem() {
        return mShopItem;
    }
}
