/*
 * Binding base for fragment_shop_item_detail. It exposes the layout's image, price, name and
 * description views and two bindable variables, a detail view model and a listener. Every static
 * inflate and bind entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_shop_item_detail. The subclass implements the setters and the view updates.
 */
package com.misavia.bmn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misavia.bmn.R;
import com.misavia.bmn.ui.shopItemDetail.ShopItemDetailListener;
import com.misavia.bmn.ui.shopItemDetail.ShopItemDetailViewModel;

public abstract class FragmentShopItemDetailBinding extends ViewDataBinding {

    /**
     * The view fields keep the layout ids as they stand. In the subclass, imageView2 shows the
     * photo, textView the name, textView2 the description and price the price.
     */
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;

    @Bindable
    protected ShopItemDetailViewModel mViewModel;

    /**
     * Held here and read when the order button is clicked, not when the views are bound, so
     * replacing it needs no redraw.
     */
    @Bindable
    protected ShopItemDetailListener mListener;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass watches. The
     * subclass passes 1, for the shop item LiveData.
     */
    protected FragmentShopItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView2, TextView price, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.price = price;
        this.textView = textView;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable ShopItemDetailViewModel viewModel);

    @Nullable
    public ShopItemDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ShopItemDetailListener listener);

    @Nullable
    public ShopItemDetailListener getListener() {
        return mListener;
    }

    @NonNull
    public static FragmentShopItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentShopItemDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_item_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<FragmentShopItemDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_item_detail, null, false, component);
    }

    public static FragmentShopItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentShopItemDetailBinding)bind(component, view, R.layout.fragment_shop_item_detail);
    }
}
