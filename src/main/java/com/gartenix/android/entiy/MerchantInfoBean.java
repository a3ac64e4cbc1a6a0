/*
 * Holds one merchant's record as private fields, each reached only through its own getter and
 * setter. No field is checked, converted or derived from another. Strings stay null and ints stay
 * 0 until set, so a 0 id or flag cannot be told apart from one that was never filled. The class is
 * Serializable but declares no serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field or public method therefore changes it, and earlier
 * serialized copies then fail to load.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class MerchantInfoBean implements Serializable{

    private String logo_pic;
    private int zone_id;
    private String name;
    private String shop_license;
    private String doorplate;
    private String shop_environment;
    /**
     * province_id, city_id, district_id and zone_id are separate ints, and nothing here keeps them
     * consistent with each other or with zone_name.
     */
    private int province_id;
    private int business_id;
    /**
     * reason is typed Object, so it accepts any value. Java serialization of the whole bean
     * succeeds only when reason holds null or a Serializable object; otherwise writeObject throws
     * NotSerializableException.
     */
    private Object reason;
    /**
     * create_time and update_time are kept as text while audit_time is an int, so comparing them
     * means converting one form into the other first.
     */
    private String create_time;
    private int city_id;
    private int id;
    private String represent_phone;
    private String identity_front;
    private String identity_hand;
    private String link_name;
    private String represent_bank;
    private String signatory_representative;
    private String update_time;
    private String represent_name;
    /**
     * is_apply, del, is_convenience and status are plain ints with no range enforced here, so any
     * int, including a negative one, is stored as given.
     */
    private int is_apply;
    /**
     * latitude and longitude are Strings, so code needing numbers must parse them. For example,
     * Double.parseDouble("30.5") gives 30.5, null throws NullPointerException, and non-numeric
     * text throws NumberFormatException.
     */
    private String latitude;
    private String address;
    private String location_information;
    private int del;
    private String half_body;
    private String longitude;
    /**
     * shop_user_id, business_id and id are independent ints, and nothing here links one to
     * another.
     */
    private int shop_user_id;
    private int district_id;
    private String zone_name;
    private int audit_time;
    private int is_convenience;
    private String represent_number;
    private String shop_front;
    private String business_name;
    private String identity_back;
    private String tel;
    private int status;
    private String represent_credit_card;

    /**
     * Getters return the stored value directly, so a String getter yields null until its setter
     * has run and an int getter yields 0.
     */
    public String getLogo_pic() {
        return logo_pic;
    }

    public int getZone_id() {
        return zone_id;
    }

    public String getName() {
        return name;
    }

    public String getShop_license() {
        return shop_license;
    }

    public String getDoorplate() {
        return doorplate;
    }

    public String getShop_environment() {
        return shop_environment;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    /**
     * Returns the object last stored, with its runtime type unchanged. Callers must check the type
     * with instanceof before casting, or a wrong cast throws ClassCastException.
     */
    public Object getReason() {
        return reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getId() {
        return id;
    }

    public String getRepresent_phone() {
        return represent_phone;
    }

    public String getIdentity_front() {
        return identity_front;
    }

    public String getIdentity_hand() {
        return identity_hand;
    }

    public String getLink_name() {
        return link_name;
    }

    public String getRepresent_bank() {
        return represent_bank;
    }

    public String getSignatory_representative() {
        return signatory_representative;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getRepresent_name() {
        return represent_name;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation_information() {
        return location_information;
    }

    public int getDel() {
        return del;
    }

    public String getHalf_body() {
        return half_body;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getShop_user_id() {
        return shop_user_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getZone_name() {
        return zone_name;
    }

    public int getAudit_time() {
        return audit_time;
    }

    public int getIs_convenience() {
        return is_convenience;
    }

    public String getRepresent_number() {
        return represent_number;
    }

    public String getShop_front() {
        return shop_front;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getIdentity_back() {
        return identity_back;
    }

    public String getTel() {
        return tel;
    }

    public int getStatus() {
        return status;
    }

    public String getRepresent_credit_card() {
        return represent_credit_card;
    }

    /**
     * Each setter overwrites its field in place with no copy or check. A later call simply
     * replaces the earlier value, and null is accepted for every String field.
     */
    public void setLogo_pic(String logo_pic) {
        this.logo_pic = logo_pic;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShop_license(String shop_license) {
        this.shop_license = shop_license;
    }

    public void setDoorplate(String doorplate) {
        this.doorplate = doorplate;
    }

    public void setShop_environment(String shop_environment) {
        this.shop_environment = shop_environment;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    /**
     * No type check happens here; a later getReason returns this same reference.
     */
    public void setReason(Object reason) {
        this.reason = reason;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRepresent_phone(String represent_phone) {
        this.represent_phone = represent_phone;
    }

    public void setIdentity_front(String identity_front) {
        this.identity_front = identity_front;
    }

    public void setIdentity_hand(String identity_hand) {
        this.identity_hand = identity_hand;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public void setRepresent_bank(String represent_bank) {
        this.represent_bank = represent_bank;
    }

    public void setSignatory_representative(String signatory_representative) {
        this.signatory_representative = signatory_representative;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setRepresent_name(String represent_name) {
        this.represent_name = represent_name;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation_information(String location_information) {
        this.location_information = location_information;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setHalf_body(String half_body) {
        this.half_body = half_body;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setShop_user_id(int shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public void setAudit_time(int audit_time) {
        this.audit_time = audit_time;
    }

    public void setIs_convenience(int is_convenience) {
        this.is_convenience = is_convenience;
    }

    public void setRepresent_number(String represent_number) {
        this.represent_number = represent_number;
    }

    public void setShop_front(String shop_front) {
        this.shop_front = shop_front;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setIdentity_back(String identity_back) {
        this.identity_back = identity_back;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Stores status as given; no transition between values is checked, so any int may follow any
     * other.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setRepresent_credit_card(String represent_credit_card) {
        this.represent_credit_card = represent_credit_card;
    }
}
