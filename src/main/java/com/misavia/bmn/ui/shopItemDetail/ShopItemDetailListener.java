/*
 * Callback for the detail screen's order action.
 */
package com.misavia.bmn.ui.shopItemDetail;

public interface ShopItemDetailListener {

    void onOrder();
}
