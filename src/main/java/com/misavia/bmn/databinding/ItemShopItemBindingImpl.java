/*
 * Binds one shop list row to a plain ShopItem. setShopItem stores the item, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings then copies photo, name and price into the row's image and
 * two text views through the app's binding adapters. Nothing observes the item itself, so later
 * edits to its fields show only after setShopItem or invalidateAll runs again.
 */
package com.misavia.bmn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import one.hendra.androidbase.BR;

/**
 * Writes the row's photo, name and price from shopItem; the flag mapping is at the end of the
 * class.
 */
public class ItemShopItemBindingImpl extends ItemShopItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views have ids, so mapBindings fills only the four tagged bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemShopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views: [0] the root, [1] the photo, [2] the name, [3] the price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there is no observable value to register, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets only 0x2, which the 0x3 mask in executeBindings covers, so the first pass writes
        // the row even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id, such as BR.viewModel, is refused with false.
        if (BR.shopItem == variableId) {
            setShopItem((com.misavia.bmn.data.model.ShopItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopItem(@Nullable com.misavia.bmn.data.model.ShopItem ShopItem) {
        this.mShopItem = ShopItem;
        synchronized(this) {
            // Bit 0x1 is set even when the same item is passed again, so rebinding a reused row
            // with its own item still rewrites its views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shopItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: shopItem is a plain object.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setShopItem during the write leaves
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misavia.bmn.data.model.ShopItem shopItem = mShopItem;
        java.lang.String shopItemPhoto = null;
        java.lang.String shopItemName = null;
        double shopItemPrice = 0;

        // 0x3 covers both bits. dirtyFlags 0x1 after setShopItem and 0x2 after invalidateAll both
        // enter the block, and all three views are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the defaults remain: a null photo path, a null name, and a
                // price of 0 passed to setPriceTextView.
                if (shopItem != null) {
                    // read shopItem.photo
                    shopItemPhoto = shopItem.photo;
                    // read shopItem.name
                    shopItemName = shopItem.name;
                    // read shopItem.price
                    shopItemPrice = shopItem.price;
                }

            com.misavia.bmn.util.DataBindingAdapter.setImagePath(this.mboundView1, shopItemPhoto, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shopItemName);
            com.misavia.bmn.util.DataBindingAdapter.setPriceTextView(this.mboundView3, shopItemPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopItem
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
