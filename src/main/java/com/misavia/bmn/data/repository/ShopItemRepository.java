/*
 * Supplies shop items to observers as LiveData of Event-wrapped Resource values, either the full
 * list or one item by id. Each method builds its own NetworkBoundResource. Its network call comes
 * from a ShopItemService proxy made by ServiceGenerator, and the response is passed on unchanged.
 * Neither method supplies a local source.
 */
package com.misavia.bmn.data.repository;

import androidx.lifecycle.LiveData;

import com.misavia.bmn.data.model.ShopItem;
import com.misavia.bmn.data.remote.ShopItemService;

import java.util.List;

import one.hendra.androidnetworkbase.ApiResponse;
import one.hendra.androidnetworkbase.Event;
import one.hendra.androidnetworkbase.NetworkBoundResource;
import one.hendra.androidnetworkbase.Resource;
import one.hendra.androidnetworkbase.ServiceGenerator;

import retrofit2.Call;

public class ShopItemRepository {
    public LiveData<Event<Resource<List<ShopItem>>>> getShopItems() {
        return new NetworkBoundResource<List<ShopItem>, List<ShopItem>>() {
            @Override
            public Call<ApiResponse<List<ShopItem>>> loadFromNetwork() {
                return ServiceGenerator.createService(ShopItemService.class).getShopItems();
            }

            @Override
            public List<ShopItem> networkMapper(List<ShopItem> networkResponse) {
                return networkResponse;
            }

            @Override
            public LiveData<List<ShopItem>> loadFromLocal() {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Each call creates a separate resource and LiveData, so two calls with the same id share no
     * state. The id is captured by the anonymous class and used only in loadFromNetwork.
     */
    public LiveData<Event<Resource<ShopItem>>> getShopItem(int id) {
        return new NetworkBoundResource<ShopItem, ShopItem>() {
            @Override
            public Call<ApiResponse<ShopItem>> loadFromNetwork() {
                return ServiceGenerator.createService(ShopItemService.class).getShopItem(id);
            }

            @Override
            public ShopItem networkMapper(ShopItem networkResponse) {
                return networkResponse;
            }

            @Override
            public LiveData<ShopItem> loadFromLocal() {
                return null;
            }
        }.asLiveData();
    }
}
