/*
 * One shop product as the shop-items endpoints return it, including price and photo.
 */
package com.misavia.bmn.data.model;

public class ShopItem {
    public int id;
    public String name;
    public double price;
    public String description;
    public String photo;
}
