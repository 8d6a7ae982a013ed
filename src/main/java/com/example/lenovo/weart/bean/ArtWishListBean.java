/*
 * Holds one wish-list order: its number, order number, id, creation time and the artworks it
 * contains, in set. Every field is read-only after parsing.
 */
package com.example.lenovo.weart.bean;

import java.util.List;

/**
 *    八宝阁订单，set为该订单里的作品
 */

public class ArtWishListBean {
    private String number;
    private String order_num;
    private int id;
    /**
     * Unix seconds.
     */
    private int add_time;
    /**
     * Each SetBean gives an artwork id and its main picture; the list is null until filled.
     */
    private List<SetBean> set;

    public String getNumber() {
        return number;
    }

    public String getOrder_num() {
        return order_num;
    }

    public int getAdd_time() {
        return add_time;
    }

    public List<SetBean> getSet() {
        return set;
    }

    public static class SetBean {
        /**
         * The artwork id, opened in the artwork detail.
         */
        private int id;
        /**
         * Picture shown for the artwork in the order row.
         */
        private String master_pic;

        public int getId() {
            return id;
        }

        public String getMaster_pic() {
            return master_pic;
        }
    }

    public int getId() {
        return id;
    }
}
