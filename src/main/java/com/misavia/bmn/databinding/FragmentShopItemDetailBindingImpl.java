/*
 * Fills the item detail screen from the view model's shopItem LiveData and routes clicks on the
 * order button to the listener. Setters and LiveData updates set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then walks from
 * viewModel.shopItem to its Event, the Event content and the ShopItem data, with a null check at
 * each step. The image, price, name and description are written together whenever a relevant bit
 * is set. The click callback is attached only on a full invalidation.
 */
package com.misavia.bmn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import one.hendra.androidbase.BR;

public class FragmentShopItemDetailBindingImpl extends FragmentShopItemDetailBinding implements com.misavia.bmn.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The root NestedScrollView and the order Button have no public field, so they are kept
     * privately here for tagging and for attaching the click callback.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
        @Nullable
        private final android.view.View.OnClickListener mCallback2;

    public FragmentShopItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views are collected: 0 is the scroll root, 1 the image, 2 the name, 3 the
        // price, 4 the description and 5 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShopItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the shopItem LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.price.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.misavia.bmn.generated.callback.OnClickListener(this, 1);
        // The invalidateAll bit 0x8 makes the first pass both fill the views and attach the click
        // callback. No later pass reattaches it unless invalidateAll runs again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.misavia.bmn.ui.shopItemDetail.ShopItemDetailViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.misavia.bmn.ui.shopItemDetail.ShopItemDetailListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.misavia.bmn.ui.shopItemDetail.ShopItemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.misavia.bmn.ui.shopItemDetail.ShopItemDetailListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings matches bit 0x2. The click callback reads mListener at
            // click time, so a new listener takes effect without redrawing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShopItem((androidx.lifecycle.LiveData<one.hendra.androidnetworkbase.Event<one.hendra.androidnetworkbase.Resource<com.misavia.bmn.data.model.ShopItem>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShopItem(androidx.lifecycle.LiveData<one.hendra.androidnetworkbase.Event<one.hendra.androidnetworkbase.Resource<com.misavia.bmn.data.model.ShopItem>>> ViewModelShopItem, int fieldId) {
        // Each emission of the watched LiveData arrives as BR._all and sets bit 0x1. That bit is
        // inside the 0xd mask, so the content views refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step keeps the bits of a concurrent setter
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misavia.bmn.ui.shopItemDetail.ShopItemDetailViewModel viewModel = mViewModel;
        one.hendra.androidnetworkbase.Event<one.hendra.androidnetworkbase.Resource<com.misavia.bmn.data.model.ShopItem>> viewModelShopItemGetValue = null;
        one.hendra.androidnetworkbase.Resource<com.misavia.bmn.data.model.ShopItem> viewModelShopItemGetValueContent = null;
        java.lang.String viewModelShopItemGetValueContentDataDescription = null;
        androidx.lifecycle.LiveData<one.hendra.androidnetworkbase.Event<one.hendra.androidnetworkbase.Resource<com.misavia.bmn.data.model.ShopItem>>> viewModelShopItem = null;
        java.lang.String viewModelShopItemGetValueContentDataName = null;
        double viewModelShopItemGetValueContentDataPrice = 0;
        com.misavia.bmn.data.model.ShopItem viewModelShopItemGetValueContentData = null;
        java.lang.String viewModelShopItemGetValueContentDataPhoto = null;

        // Mask 0xd is 0x1|0x4|0x8. For example, a new value in shopItem sets 0x1, so the chain is
        // re-read; setListener alone sets 0x2 and skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.shopItem
                    viewModelShopItem = viewModel.shopItem;
                }
                // Points slot 0 at the current shopItem LiveData, or clears it when the view model
                // is null, so only the live instance triggers onFieldChange.
                updateLiveDataRegistration(0, viewModelShopItem);


                if (viewModelShopItem != null) {
                    // read viewModel.shopItem.getValue()
                    viewModelShopItemGetValue = viewModelShopItem.getValue();
                }
                // If the LiveData has no value yet, or any later link is null, every text stays
                // null and the price stays 0.
                if (viewModelShopItemGetValue != null) {
                    // read viewModel.shopItem.getValue().getContent()
                    viewModelShopItemGetValueContent = viewModelShopItemGetValue.getContent();
                }
                if (viewModelShopItemGetValueContent != null) {
                    // read viewModel.shopItem.getValue().getContent().data
                    viewModelShopItemGetValueContentData = viewModelShopItemGetValueContent.data;
                }
                if (viewModelShopItemGetValueContentData != null) {
                    // read viewModel.shopItem.getValue().getContent().data.photo
                    viewModelShopItemGetValueContentDataPhoto = viewModelShopItemGetValueContentData.photo;
                    // read viewModel.shopItem.getValue().getContent().data.description
                    viewModelShopItemGetValueContentDataDescription = viewModelShopItemGetValueContentData.description;
                    // read viewModel.shopItem.getValue().getContent().data.price
                    viewModelShopItemGetValueContentDataPrice = viewModelShopItemGetValueContentData.price;
                    // read viewModel.shopItem.getValue().getContent().data.name
                    viewModelShopItemGetValueContentDataName = viewModelShopItemGetValueContentData.name;
                }
        }
        // All four content views are written from the locals above. A missing item therefore shows
        // null text and passes 0 as the price, rather than leaving the old values in place.
        if ((dirtyFlags & 0xdL) != 0) {

            // The photo string is passed to the project's image adapter with a null File argument.
            com.misavia.bmn.util.DataBindingAdapter.setImageFile(this.imageView2, viewModelShopItemGetValueContentDataPhoto, (java.io.File) null);
            com.misavia.bmn.util.DataBindingAdapter.setPriceTextView(this.price, viewModelShopItemGetValueContentDataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelShopItemGetValueContentDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelShopItemGetValueContentDataDescription);
        }
        // Only the invalidateAll bit attaches the click callback. The listener itself is resolved
        // later, at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the button's callback is the only click source in this
        // binding. With no listener set, the click does nothing.
        com.misavia.bmn.ui.shopItemDetail.ShopItemDetailListener listener = mListener;
        if (listener != null) {
            listener.onOrder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shopItem
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
