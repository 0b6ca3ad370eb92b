/*
 * Binding base for fragment_shop_order. It holds the order form's text input layouts for name,
 * address, province and district, the two auto-complete choosers for province and district, and a
 * bindable view model and listener. Every static inflate and bind method delegates to
 * ViewDataBinding with R.layout.fragment_shop_order. A concrete subclass supplies the setters and
 * the view updates.
 */
package com.misavia.bmn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misavia.bmn.R;
import com.misavia.bmn.ui.shopOrder.ShopOrderListener;
import com.misavia.bmn.ui.shopOrder.ShopOrderViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentShopOrderBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and stays tied to the inflated layout
     * for the life of the binding.
     */
    @NonNull
    public final TextInputLayout address;
    @NonNull
    public final TextInputLayout district;
    @NonNull
    public final AutoCompleteTextView districtChooser;
    @NonNull
    public final TextInputLayout name;
    @NonNull
    public final TextInputLayout province;
    @NonNull
    public final AutoCompleteTextView provinceChooser;

    /**
     * Written only by the subclass setters and returned by the getters, so a getter yields null
     * until a setter has run.
     */
    @Bindable
    protected ShopOrderViewModel mViewModel;

    @Bindable
    protected ShopOrderListener mListener;

    /**
     * The argument order must match the order in which the subclass passes the views it finds in
     * the layout. The six views share only two types, so a swapped pair would still type-check.
     */
    protected FragmentShopOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout address, TextInputLayout district, AutoCompleteTextView districtChooser,
            TextInputLayout name, TextInputLayout province, AutoCompleteTextView provinceChooser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.district = district;
        this.districtChooser = districtChooser;
        this.name = name;
        this.province = province;
        this.provinceChooser = provinceChooser;
    }

    public abstract void setViewModel(@Nullable ShopOrderViewModel viewModel);

    @Nullable
    public ShopOrderViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ShopOrderListener listener);

    @Nullable
    public ShopOrderListener getListener() {
        return mListener;
    }

    @NonNull
    public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot are handed to the layout inflater. Passing a parent with
        // false gives the root that parent's layout parameters without adding the view to it.
        return ViewDataBinding.<FragmentShopOrderBinding>inflateInternal(inflater, R.layout.fragment_shop_order, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentShopOrderBinding>inflateInternal(inflater, R.layout.fragment_shop_order, null, false, component);
    }

    public static FragmentShopOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentShopOrderBinding)bind(component, view, R.layout.fragment_shop_order);
    }
}
