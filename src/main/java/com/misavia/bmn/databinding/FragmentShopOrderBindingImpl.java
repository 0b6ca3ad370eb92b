/*
 * Keeps the shop order form's name and address fields in step with the view model's LiveData.
 * Setters and LiveData changes OR bits into mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits, reads only the values they cover,
 * writes them to the fields and re-registers the LiveData observers. Typed text travels back
 * through the two InverseBindingListeners into the LiveData. A click on the order button goes
 * through mCallback1 to _internalCallbackOnClick.
 */
package com.misavia.bmn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misavia.bmn.R;

import one.hendra.androidbase.BR;

/**
 * Name and address are bound both ways to the view model; the order button calls the listener.
 * The flag mapping is at the end of the class.
 */
public class FragmentShopOrderBindingImpl extends FragmentShopOrderBinding implements com.misavia.bmn.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view with an id to its slot in the array that mapBindings fills. Slots 4 to 9
        // follow the four tagged bound views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.province, 6);
        sViewsWithIds.put(R.id.provinceChooser, 7);
        sViewsWithIds.put(R.id.district, 8);
        sViewsWithIds.put(R.id.districtChooser, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // inverse binding events
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // mViewModel is copied to a local once, so the null check and the write see the same
            // object even if setViewModel runs in between.
            com.misavia.bmn.ui.shopOrder.ShopOrderViewModel viewModel = mViewModel;
            // With no view model or no name LiveData, the typed text is dropped and kept nowhere.
            if (viewModel != null && viewModel.name != null) {
                // The LiveData observer then sets flag 0x1 and the rebind writes the same text
                // back. TextViewBindingAdapter.setText leaves a field alone when its text already
                // equals the value, so this does not loop.
                viewModel.name.setValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Same round trip as the name listener, for the address field, viewModel.address and
            // flag 0x2.
            com.misavia.bmn.ui.shopOrder.ShopOrderViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.address != null) {
                viewModel.address.setValue(callbackArg_0);
            }
        }
    };

    /**
     * The mapper calls this public constructor. mapBindings walks the inflated tree once and fills
     * the array that the private constructor reads.
     */
    public FragmentShopOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 views: [0] the root, [1] the name field, [2] the address field, [3] the order button,
        // then the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentShopOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: viewModel.name in slot 0, viewModel.address in slot 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[7]
            );
        // setTag(null) drops the binding tags the views were inflated with. setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.misavia.bmn.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x10, which the two value checks and the listener setup all test, so the
        // first executeBindings writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. Nothing is lost, because
                // 0x10 alone enters every branch of executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, and the constructor's invalidateAll narrows it to
            // 0x10. A fresh binding therefore always reports pending work until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare, such as BR.shopItem, give false, so callers can tell
        // the variable was ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.misavia.bmn.ui.shopOrder.ShopOrderViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.misavia.bmn.ui.shopOrder.ShopOrderListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.misavia.bmn.ui.shopOrder.ShopOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks. A new view model therefore re-reads both
            // name and address and moves both observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding's viewModel property are told first; requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.misavia.bmn.ui.shopOrder.ShopOrderListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The click callback reads mListener at click time, so no view update is needed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration: 0 for name and 1 for
        // address. Each maps to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField(0x1L, fieldId);
            case 1 :
                return onChangeViewModelField(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(long flag, int fieldId) {
        // LiveData changes arrive with field id BR._all, the only id that counts here. Returning
        // true makes the runtime request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock. A change that lands while the views are
            // being written sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misavia.bmn.ui.shopOrder.ShopOrderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelAddressGetValue = null;

        // 0x15: viewModel.name changed, the viewModel was replaced, or invalidateAll ran.
        if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Registering slot 0 even with a null LiveData removes the observer on the
                // previous view model's name. A replaced view model then no longer drives this
                // field.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            // A null value, from no view model, no LiveData or a LiveData never set, leaves the
            // field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGetValue);
        }
        // 0x16: viewModel.address changed, the viewModel was replaced, or invalidateAll ran.
        if ((dirtyFlags & 0x16L) != 0) {
                // Example: with dirtyFlags 0x2 only this branch runs, since 0x2 & 0x16 is non-zero
                // and 0x2 & 0x15 is zero. Typing a name therefore never rewrites the address.
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                updateLiveDataRegistration(1, viewModelAddress);
                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAddressGetValue);
        }
        // Only invalidateAll attaches the text watchers and the click listener.
        if ((dirtyFlags & 0x10L) != 0) {
            // The watchers report each text change to the inverse listeners, which push the text
            // into the LiveData. They are attached once and stay for the binding's life.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no listener set, the click is ignored.
        com.misavia.bmn.ui.shopOrder.ShopOrderListener listener = mListener;
        if (listener != null) {
            listener.onOrder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.address
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
