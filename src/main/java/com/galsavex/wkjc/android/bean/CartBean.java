/*
 * Maps one brand group of the cart response: the group's signage_name and its cart lines. Each
 * ListBean line carries its own goods data and a nested ShowImgBean with two image URLs. No class
 * here has setters, so all values arrive reflectively from parsed JSON and are only read
 * afterwards.
 */
package com.galsavex.wkjc.android.bean;

import java.util.List;

/**
 * One group of cart/cart_list: a signage (brand) name and its cart lines.
 */
public class CartBean {
    /**
     * The brand name appears both here on the group and again on every line.
     */
    private String signage_name;
    private List<ListBean> list;

    public String getSignage_name() {
        return signage_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart line: id is the cart line id, gid the goods id. price is decimal text.
     */
    public static class ListBean {
        private int id;
        private int gid;
        private String name;
        /**
         * Kept as text, so a line total such as "12.50" times amount 3 needs the price parsed
         * first.
         */
        private String price;
        private int amount;
        private String style_name; //规格
        private String signage_name;
        private int shelf; //1 上架
        /**
         * Separate from amount: amount is the quantity in the cart, while stock_count is the
         * number of pieces in stock, so the two can differ.
         */
        private int stock_count;
        private ShowImgBean show_img;

        public int getId() {
            return id;
        }

        public int getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        public String getStyle_name() {
            return style_name;
        }

        public String getSignage_name() {
            return signage_name;
        }

        public int getShelf() {
            return shelf;
        }

        public int getStock_count() {
            return stock_count;
        }

        public ShowImgBean getShow_img() {
            return show_img;
        }

        public static class ShowImgBean {
            private String artwork;
            private String thumb;

            public String getArtwork() {
                return artwork;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
