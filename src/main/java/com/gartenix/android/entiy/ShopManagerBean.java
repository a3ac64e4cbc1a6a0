/*
 * Describes one shop profile as a flat set of fields, read and written only through matching
 * getter and setter pairs with no logic between them. Most values are strings, including the
 * expenditure bounds, the label ids and the two time fields; id is the only int. Three fields are
 * lists whose references are stored and returned as given. A caller that shares such a list with
 * this bean therefore sees the same contents.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class ShopManagerBean implements Serializable {

    private int id;
    private String name;
    private String logo_pic;
    private String shop_front;
    /**
     * mix_expenditure and max_expenditure are separate text values. Nothing here checks that one
     * is below the other or that either is numeric.
     */
    private String mix_expenditure;
    private String max_expenditure;
    private String tel;
    private String address;
    private String first_label_name;
    private String second_label_name;
    /**
     * first_label, second_label, third_label and defined_label are each a single string, while
     * third_label_name and defined_label_name below are lists. This bean keeps no link between an
     * id field and a name field.
     */
    private String first_label;
    private String second_label;
    private String third_label;
    private String defined_label;
    /**
     * The wildcard type means callers can read elements only as Object and cannot add anything but
     * null. Java serialization of this bean succeeds only if the list and its elements are
     * serializable at that moment.
     */
    private List<?> third_label_name;
    private List<?> defined_label_name;
    private String zone_id;
    /**
     * Both time values are free text, and no format or ordering between scbtime and ocbtime is
     * checked.
     */
    private String scbtime;
    private String ocbtime;
    private List<String> shop_environment;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_pic() {
        return logo_pic;
    }

    public String getShop_front() {
        return shop_front;
    }

    public String getMix_expenditure() {
        return mix_expenditure;
    }

    public String getMax_expenditure() {
        return max_expenditure;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getFirst_label_name() {
        return first_label_name;
    }

    public String getSecond_label_name() {
        return second_label_name;
    }

    public String getFirst_label() {
        return first_label;
    }

    public String getSecond_label() {
        return second_label;
    }

    public String getThird_label() {
        return third_label;
    }

    public String getDefined_label() {
        return defined_label;
    }

    public List<?> getThird_label_name() {
        return third_label_name;
    }

    public List<?> getDefined_label_name() {
        return defined_label_name;
    }

    public String getZone_id() {
        return zone_id;
    }

    public String getScbtime() {
        return scbtime;
    }

    public String getOcbtime() {
        return ocbtime;
    }

    /**
     * Returns the stored list reference, or null when it was never set.
     */
    public List<String> getShop_environment() {
        return shop_environment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo_pic(String logo_pic) {
        this.logo_pic = logo_pic;
    }

    public void setShop_front(String shop_front) {
        this.shop_front = shop_front;
    }

    public void setMix_expenditure(String mix_expenditure) {
        this.mix_expenditure = mix_expenditure;
    }

    public void setMax_expenditure(String max_expenditure) {
        this.max_expenditure = max_expenditure;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFirst_label_name(String first_label_name) {
        this.first_label_name = first_label_name;
    }

    public void setSecond_label_name(String second_label_name) {
        this.second_label_name = second_label_name;
    }

    public void setFirst_label(String first_label) {
        this.first_label = first_label;
    }

    public void setSecond_label(String second_label) {
        this.second_label = second_label;
    }

    public void setThird_label(String third_label) {
        this.third_label = third_label;
    }

    public void setDefined_label(String defined_label) {
        this.defined_label = defined_label;
    }

    public void setThird_label_name(List<?> third_label_name) {
        this.third_label_name = third_label_name;
    }

    public void setDefined_label_name(List<?> defined_label_name) {
        this.defined_label_name = defined_label_name;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setScbtime(String scbtime) {
        this.scbtime = scbtime;
    }

    public void setOcbtime(String ocbtime) {
        this.ocbtime = ocbtime;
    }

    public void setShop_environment(List<String> shop_environment) {
        this.shop_environment = shop_environment;
    }
}
