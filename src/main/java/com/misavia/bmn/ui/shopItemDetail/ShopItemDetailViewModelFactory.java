/*
 * Builds ShopItemDetailViewModel with the application and an item id, since the default factory
 * cannot pass the id.
 */
package com.misavia.bmn.ui.shopItemDetail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ShopItemDetailViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    private Application mApplication;
    private int mId;

    public ShopItemDetailViewModelFactory(Application application, int id) {
        super(application);
        mApplication = application;
        mId = id;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any other view model class fails with IllegalArgumentException rather than being built
        // without an id.
        if (modelClass.isAssignableFrom(ShopItemDetailViewModel.class)) {
            return (T) new ShopItemDetailViewModel(mApplication, mId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
