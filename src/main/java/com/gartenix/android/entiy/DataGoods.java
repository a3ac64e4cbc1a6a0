/*
 * Carries one goods record as plain fields, with one getter and one setter each and no other
 * logic. Prices, sum and the show flag are Strings, so a caller doing arithmetic or a yes/no test
 * must parse them first. Times, counts and stock are ints that read 0 until their setters run. It
 * implements Serializable, and every field is a String or an int, so an instance can go through
 * Java serialization as a whole.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class DataGoods implements Serializable {

    /**
     * Stored as an int, so any time value must fit in 32 bits; it reads 0 until setCreate_time
     * runs.
     */
    private int create_time;
    private int days;
    private String img;
    private String is_show;
    private int lower_time;
    private String name;
    /**
     * Kept as text like selling_price, so the two prices can be compared or subtracted only after
     * both are parsed.
     */
    private String purchasing_price;
    private int raeal_sales;
    private String selling_price;
    private int stock_num;
    private String sum;
    private int surplus;

    public int getCreate_time() {
        return create_time;
    }

    public int getDays() {
        return days;
    }

    public String getImg() {
        return img;
    }

    public String getIs_show() {
        return is_show;
    }

    public int getLower_time() {
        return lower_time;
    }

    public String getName() {
        return name;
    }

    public String getPurchasing_price() {
        return purchasing_price;
    }

    public int getRaeal_sales() {
        return raeal_sales;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public int getStock_num() {
        return stock_num;
    }

    public String getSum() {
        return sum;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setLower_time(int lower_time) {
        this.lower_time = lower_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPurchasing_price(String purchasing_price) {
        this.purchasing_price = purchasing_price;
    }

    public void setRaeal_sales(int raeal_sales) {
        this.raeal_sales = raeal_sales;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
