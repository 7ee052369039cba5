/*
 * Holds one cart line as a row of the expandable cart list. Its fields repeat CartBean.ListBean,
 * but this class has setters, so a row is built empty and filled field by field. It adds an
 * isCheck flag that exists only in the app and is never part of the response.
 */
package com.galsavex.wkjc.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsavex.wkjc.android.adapter.CartAdapter;

/**
 * Second-level row of the expandable cart list: one cart line under a CartLevelOne group. Item
 * type 2 identifies it as a goods row.
 */
public class CartLevelTwo implements MultiItemEntity {
    /**
     * id is the cart line's own id, while gid is the id of the goods on that line.
     */
    private int id;
    private int gid;
    private String name;
    private String price;
    private int amount;
    private String style_name;
    private String signage_name;
    /**
     * Same meaning as CartBean.ListBean.shelf, where 1 marks goods on sale.
     */
    private int shelf;
    private int stock_count;
    private ShowImgBean show_img;
    // 是否选中
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getStyle_name() {
        return style_name;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public void setSignage_name(String signage_name) {
        this.signage_name = signage_name;
    }

    public int getShelf() {
        return shelf;
    }

    public void setShelf(int shelf) {
        this.shelf = shelf;
    }

    public int getStock_count() {
        return stock_count;
    }

    public void setStock_count(int stock_count) {
        this.stock_count = stock_count;
    }

    public ShowImgBean getShow_img() {
        return show_img;
    }

    public void setShow_img(ShowImgBean show_img) {
        this.show_img = show_img;
    }

    /**
     * A freshly built row starts unchecked, because boolean fields default to false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Returns the constant CartAdapter.TYPE_LEVEL_1, so the multi-type adapter picks the goods-row
     * layout for every instance, whatever its data.
     */
    @Override
    public int getItemType() {
        return CartAdapter.TYPE_LEVEL_1;
    }

    /**
     * This type is distinct from CartBean.ListBean.ShowImgBean, so image URLs must be copied field
     * by field through its setters.
     */
    public static class ShowImgBean {
        private String artwork;
        private String thumb;

        public void setArtwork(String artwork) {
            this.artwork = artwork;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
