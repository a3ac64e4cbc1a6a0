/*
 * Holds a sales summary with the same three string fields as SalesDeatilsTwoBean, but keeps its
 * entries as a direct list of DataBean rather than inside a paging wrapper. Each DataBean pairs a
 * text sale price, a pid and a name with a float percentage and a color string. Values pass only
 * through setters and getters, with no computation or validation.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class SalesDetailsBean implements Serializable {

    private String earlMonth;
    private String earlDay;
    private String total_sale;
    private List<DataBean> data;



    public String getEarlMonth() {
        return earlMonth;
    }

    public String getEarlDay() {
        return earlDay;
    }

    public String getTotal_sale() {
        return total_sale;
    }

    /**
     * Returns the stored list reference itself, or null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setEarlMonth(String earlMonth) {
        this.earlMonth = earlMonth;
    }

    public void setEarlDay(String earlDay) {
        this.earlDay = earlDay;
    }

    public void setTotal_sale(String total_sale) {
        this.total_sale = total_sale;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * This type implements Serializable so the outer bean can be serialized along with its data
     * list.
     */
    public static class DataBean implements Serializable {

        private String sale_price;
        private String pid;
        private String name;
        /**
         * Stored as a float exactly as set. Nothing checks that the percentages of all entries add
         * up to any total.
         */
        private float percentage;
        private String color;

        public String getSale_price() {
            return sale_price;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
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

        public void setName(String name) {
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
