/*
 * Callback for the order screen's send action.
 */
package com.misavia.bmn.ui.shopOrder;

public interface ShopOrderListener {

    void onOrder();
}
