/*
 * Keeps the shop screen's list and pull-to-refresh spinner in step with its adapter and view model
 * through a bit set of dirty flags. Setters and LiveData changes set bits and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose bits are set. The view model's isSwipeUpLoading LiveData is watched in local field
 * slot 0, so its changes come back through onFieldChange.
 */
package com.misavia.bmn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import one.hendra.androidbase.BR;

public class FragmentShopBindingImpl extends FragmentShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views are collected from the layout: index 0 is the SwipeRefreshLayout and
        // index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.recycler.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll bit, so the first binding pass applies both the adapter and the
        // refreshing state.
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
        if (BR.adapter == variableId) {
            setAdapter((com.misavia.bmn.ui.shop.ShopAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.misavia.bmn.ui.shop.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.misavia.bmn.ui.shop.ShopAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 marks only the adapter; the view model is not re-read for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.misavia.bmn.ui.shop.ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSwipeUpLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSwipeUpLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSwipeUpLoading, int fieldId) {
        // Every change of the watched LiveData arrives as BR._all. Returning true reports that a
        // rebind is needed.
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
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSwipeUpLoading = null;
        com.misavia.bmn.ui.shop.ShopAdapter adapter = mAdapter;
        com.misavia.bmn.ui.shop.ShopViewModel viewModel = mViewModel;
        boolean viewModelIsSwipeUpLoadingGet = false;

        // Mask 0xd is 0x1|0x4|0x8: a new isSwipeUpLoading value, a new view model, or
        // invalidateAll. For example, setViewModel alone gives 0x4, which passes this test but
        // fails the 0xa adapter test below.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSwipeUpLoading
                    viewModelIsSwipeUpLoading = viewModel.isSwipeUpLoading;
                }
                // Points slot 0 at the current LiveData, replacing any earlier one. A swapped or
                // null view model therefore stops feeding old values.
                updateLiveDataRegistration(0, viewModelIsSwipeUpLoading);


                if (viewModelIsSwipeUpLoading != null) {
                    // read viewModel.isSwipeUpLoading.getValue()
                    viewModelIsSwipeUpLoadingGet = ViewDataBinding.safeUnbox(viewModelIsSwipeUpLoading.getValue());
                }
        }
        // Mask 0xa is 0x2|0x8, so the adapter is reapplied only after setAdapter or on a full
        // invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.swipe.setRefreshing(viewModelIsSwipeUpLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSwipeUpLoading
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
