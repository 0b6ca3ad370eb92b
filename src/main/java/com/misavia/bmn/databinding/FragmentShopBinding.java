/*
 * Binding base for the fragment_shop layout. It holds the layout's RecyclerView and
 * SwipeRefreshLayout and two bindable variables, an adapter and a view model. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_shop. The
 * concrete subclass implements the setters and the view refresh.
 */
package com.misavia.bmn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misavia.bmn.R;
import com.misavia.bmn.ui.shop.ShopAdapter;
import com.misavia.bmn.ui.shop.ShopViewModel;

public abstract class FragmentShopBinding extends ViewDataBinding {

    /**
     * Both view fields are set once in the constructor from views found in the inflated layout and
     * are never reassigned.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout swipe;

    /**
     * Read back by getAdapter. Only the subclass setter writes it, so getAdapter returns whatever
     * setAdapter or setVariable last stored, or null before that.
     */
    @Bindable
    protected ShopAdapter mAdapter;

    @Bindable
    protected ShopViewModel mViewModel;

    protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler, SwipeRefreshLayout swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.swipe = swipe;
    }

    public abstract void setAdapter(@Nullable ShopAdapter adapter);

    @Nullable
    public ShopAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

    @Nullable
    public ShopViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
    }

    /**
     * The view must come from fragment_shop, because the binding is looked up by that layout id
     * before the cast.
     */
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
    }
}
