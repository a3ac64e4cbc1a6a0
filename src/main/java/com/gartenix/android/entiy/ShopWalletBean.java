/*
 * Holds a shop's wallet figures together with two nested lists, one of banner entries and one of
 * sale breakdown entries. The amounts wallet, dearnings, waitMoney and sellMoney are text, is_bank
 * is an int, and every value passes unchanged through its getter and setter. BannerBean carries an
 * id, a name and two URL strings. SaleInfoBean carries the same fields as
 * SalesDetailsBean.DataBean, except that its name is an Object.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class ShopWalletBean implements Serializable {

    private String wallet;
    private String dearnings;
    private String waitMoney;
    private String sellMoney;
    /**
     * is_bank is an int rather than a boolean, so no range is enforced, and it reads 0 when never
     * set.
     */
    private int is_bank;
    private List<BannerBean> banner;
    private List<SaleInfoBean> sale_info;

    public String getWallet() {
        return wallet;
    }

    public String getDearnings() {
        return dearnings;
    }

    public String getWaitMoney() {
        return waitMoney;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public int getIs_bank() {
        return is_bank;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when setBanner was never called.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<SaleInfoBean> getSale_info() {
        return sale_info;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setDearnings(String dearnings) {
        this.dearnings = dearnings;
    }

    public void setWaitMoney(String waitMoney) {
        this.waitMoney = waitMoney;
    }

    public void setSellMoney(String sellMoney) {
        this.sellMoney = sellMoney;
    }

    public void setIs_bank(int is_bank) {
        this.is_bank = is_bank;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setSale_info(List<SaleInfoBean> sale_info) {
        this.sale_info = sale_info;
    }

    /**
     * Implements Serializable, so the outer bean can be serialized with a non-empty banner
     * list.
     */
    public static class BannerBean implements Serializable {

        private int id;
        private String name;
        private String url;
        private String skip_url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getSkip_url() {
            return skip_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSkip_url(String skip_url) {
            this.skip_url = skip_url;
        }
    }

    public static class SaleInfoBean implements Serializable {

        private String sale_price;
        private String pid;
        /**
         * Declared as Object, so any value can be stored, and callers must check or cast its type
         * before using it as text. Java serialization of the outer bean throws
         * NotSerializableException if the object held here at that moment is not serializable.
         */
        private Object name;
        /**
         * The percentage is a float with no range check.
         */
        private float percentage;
        private String color;

        public String getSale_price() {
            return sale_price;
        }

        public String getPid() {
            return pid;
        }

        public Object getName() {
            return name;
        }

        public float getPercentage() {
            return percentage;
        }

        public String getColor() {
            return color;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
