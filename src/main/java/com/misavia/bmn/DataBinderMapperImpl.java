/*
 * Turns a layout id and an inflated root view into the matching binding object for the app's
 * data-binding layouts. getDataBinder reads the root's tag and maps it back to a layout id through
 * getLayoutId. It builds a binding only when that id equals the requested one. convertBrIdToString
 * turns a binding variable id back into its name.
 */
package com.misavia.bmn;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misavia.bmn.databinding.FragmentShopBindingImpl;
import com.misavia.bmn.databinding.FragmentShopItemDetailBindingImpl;
import com.misavia.bmn.databinding.FragmentShopOrderBindingImpl;
import com.misavia.bmn.databinding.ItemShopItemBindingImpl;

/**
 * Maps each data binding layout, checked by its root tag, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Names are looked up by position, so convertBrIdToString(3) returns "shopItem" and
     * convertBrIdToString(0) returns "_all".
     */
    private static final String[] BR_NAMES = {"_all", "adapter", "listener", "shopItem", "viewModel"};

    /**
     * Null where the layout is not one of these or its root carries another layout's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root with no tag becomes the string "null", which getLayoutId maps to 0, so it never
        // matches a real layout resource id.
        if (getLayoutId(String.valueOf(view.getTag())) != layoutId) {
            return null;
        }
        if (layoutId == R.layout.fragment_shop) {
            return new FragmentShopBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_shop_item_detail) {
            return new FragmentShopItemDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_shop_order) {
            return new FragmentShopOrderBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_shop_item) {
            return new ItemShopItemBindingImpl(component, view);
        }
        return null;
    }

    /**
     * No layout here has a merge root, so there is no binding for several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags have the form layout/<name>_0. Any other tag gives 0. A switch on a null string
        // would throw NullPointerException, which getDataBinder avoids by passing String.valueOf
        // of the tag.
        switch (tag) {
            case "layout/fragment_shop_0":
                return R.layout.fragment_shop;
            case "layout/fragment_shop_item_detail_0":
                return R.layout.fragment_shop_item_detail;
            case "layout/fragment_shop_order_0":
                return R.layout.fragment_shop_order;
            case "layout/item_shop_item_0":
                return R.layout.item_shop_item;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 4 return null instead of throwing; for example -1 and 5 both give null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
