/*
 * Loads one shop item by id when it is built and exposes the result as LiveData.
 */
package com.misavia.bmn.ui.shopItemDetail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.misavia.bmn.data.model.ShopItem;
import com.misavia.bmn.data.repository.ShopItemRepository;

import one.hendra.androidnetworkbase.Event;
import one.hendra.androidnetworkbase.Resource;

public class ShopItemDetailViewModel extends AndroidViewModel {

    private ShopItemRepository mShopItemRepository = new ShopItemRepository();

    public LiveData<Event<Resource<ShopItem>>> shopItem;

    public ShopItemDetailViewModel(@NonNull Application application, int id) {
        super(application);
        // The lookup runs once per view model, so a new id needs a new view model, which the
        // factory provides.
        shopItem = mShopItemRepository.getShopItem(id);
    }



}
