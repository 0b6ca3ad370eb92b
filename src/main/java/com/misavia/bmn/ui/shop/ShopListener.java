/*
 * Callback for a buy action that takes an item and a quantity.
 */
package com.misavia.bmn.ui.shop;

import com.misavia.bmn.data.model.ShopItem;

public interface ShopListener {

    void onBuy(ShopItem shopItem, int quantity);

}
