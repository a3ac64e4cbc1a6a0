/*
 * Holds a shop's delivery and hours settings. delivery_amount, delivery_cost and expenditure are
 * text amounts, delivery_area is text, delivery_time, is_dispatching and wantChange are ints, and
 * there are four time strings. Each field has a plain getter and setter with no validation, so
 * ints default to 0 and strings to null until set.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class ShopSetBean implements Serializable {

    private int id;
    private String name;
    private String delivery_amount;
    private String delivery_cost;
    private String delivery_area;
    /**
     * delivery_time is an int, and no unit or range is enforced here.
     */
    private int delivery_time;
    /**
     * is_dispatching and wantChange are ints rather than booleans, so any int can be stored and
     * nothing limits them to two states.
     */
    private int is_dispatching;
    private int wantChange;
    private String open_time;
    private String close_time;
    private String expenditure;
    /**
     * Scbtime and Ocbtime start with capitals, unlike the other fields, while their getters and
     * setters use the lowercase form.
     */
    private String Scbtime;
    private String Ocbtime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDelivery_amount() {
        return delivery_amount;
    }

    public String getDelivery_cost() {
        return delivery_cost;
    }

    public String getDelivery_area() {
        return delivery_area;
    }

    public int getDelivery_time() {
        return delivery_time;
    }

    public int getIs_dispatching() {
        return is_dispatching;
    }

    public int getWantChange() {
        return wantChange;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public String getScbtime() {
        return Scbtime;
    }

    public String getOcbtime() {
        return Ocbtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDelivery_amount(String delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public void setDelivery_cost(String delivery_cost) {
        this.delivery_cost = delivery_cost;
    }

    public void setDelivery_area(String delivery_area) {
        this.delivery_area = delivery_area;
    }

    public void setDelivery_time(int delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setIs_dispatching(int is_dispatching) {
        this.is_dispatching = is_dispatching;
    }

    public void setWantChange(int wantChange) {
        this.wantChange = wantChange;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public void setScbtime(String scbtime) {
        // The field name differs in case from the parameter, so this unqualified assignment writes
        // the field rather than the parameter itself.
        Scbtime = scbtime;
    }

    public void setOcbtime(String ocbtime) {
        Ocbtime = ocbtime;
    }
}
