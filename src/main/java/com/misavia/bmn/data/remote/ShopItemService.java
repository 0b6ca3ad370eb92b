/*
 * Retrofit interface for listing all shop items and fetching one. getShopItem puts id into the
 * path, so id 7 requests shop-items/7.
 */
package com.misavia.bmn.data.remote;

import com.misavia.bmn.data.model.ShopItem;

import java.util.List;

import one.hendra.androidnetworkbase.ApiResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ShopItemService {
    @GET("shop-items")
    Call<ApiResponse<List<ShopItem>>> getShopItems();

    @GET("shop-items/{id}")
    Call<ApiResponse<ShopItem>> getShopItem(@Path("id") int id);
}
