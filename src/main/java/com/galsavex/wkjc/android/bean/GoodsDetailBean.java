package com.galsavex.wkjc.android.bean;

import java.util.List;

/**
 * Goods detail from goods/goods_detail: texts, pictures, attributes, categories and the SKU
 * table. is_keep and is_remind are 1 when the goods is collected / an arrival reminder is set.
 */
public class GoodsDetailBean {
    private int id;
    private String name;
    private String price;
    private String line_price; //划线价
    private String signage_name;
    private String remark; //商品说明
    private String reduction; //满减说明
    private String detail; //HTML
    private int stock_count;
    private int is_keep;
    private int is_remind;
    private ShowImgBean show_img;
    private List<BannerImgBean> banner_img;
    private List<DetailImgBean> detail_img;
    private List<AttributesBean> attributes;
    private List<ClassifyBean> classify;
    private List<Integer> classify_list; //分类id
    private StockListBean stock_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getLine_price() {
        return line_price;
    }

    public String getSignage_name() {
        return signage_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getReduction() {
        return reduction;
    }

    public String getDetail() {
        return detail;
    }

    public int getStock_count() {
        return stock_count;
    }

    public int getIs_keep() {
        return is_keep;
    }

    public void setIs_keep(int is_keep) {
        this.is_keep = is_keep;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public ShowImgBean getShow_img() {
        return show_img;
    }

    public List<BannerImgBean> getBanner_img() {
        return banner_img;
    }

    public List<DetailImgBean> getDetail_img() {
        return detail_img;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public List<Integer> getClassify_list() {
        return classify_list;
    }

    public StockListBean getStock_list() {
        return stock_list;
    }

    public static class ShowImgBean {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * A pager item: type 0 an image (thumb), otherwise a video (thumb the video url, artwork its
     * cover).
     */
    public static class BannerImgBean {
        private int type;
        private String thumb;
        private String artwork;

        public int getType() {
            return type;
        }

        public String getThumb() {
            return thumb;
        }

        public String getArtwork() {
            return artwork;
        }
    }

    public static class DetailImgBean {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * One attribute: its name and its description.
     */
    public static class AttributesBean {
        private String attributes;
        private String attributes_intro;

        public String getAttributes() {
            return attributes;
        }

        public String getAttributes_intro() {
            return attributes_intro;
        }
    }

    /**
     * A category of the goods; its id comes as text.
     */
    public static class ClassifyBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * SKU table: the option groups (sku) and one stock entry per option combination (list).
     */
    public static class StockListBean {
        private List<SkuBean> sku;
        private List<ListBean> list;

        public List<SkuBean> getSku() {
            return sku;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * An option group (e.g. colour) with its options in _child.
         */
        public static class SkuBean {
            private int id;
            private String name;
            private List<ChildBean> _child;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildBean> get_child() {
                return _child;
            }

            /**
             * One option; isCheck is the dialog's selection, kept by the app.
             */
            public static class ChildBean {
                private int id;
                private String name;
                private boolean isCheck;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }
            }
        }

        /**
         * Stock of one combination: spec_style is the option names joined by "#" in group order,
         * num the pieces in stock.
         */
        public static class ListBean {
            private int id;
            private String spec_style;
            private int num;
            private String img_url;

            public int getId() {
                return id;
            }

            public String getSpec_style() {
                return spec_style;
            }

            public int getNum() {
                return num;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
