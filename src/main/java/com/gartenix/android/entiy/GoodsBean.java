/*
 * Carries one product record with ids, prices, stock and sales, plus the isCheck and goodsExists
 * flags. Two ids, gid and goods_id, stand in for each other: both id getters return goods_id when
 * it is positive and gid otherwise. Two int fields are read as booleans: goodsExists through a 1/2
 * encoding that its setter writes, and stock_warning through a test for 1. Prices, discount and
 * coupon are Strings, so a caller parses them before any arithmetic.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    /**
     * brand_id	品牌id
     * coupon	社区券
     * discount	折扣
     * gid	编号
     * goods_id	商品id
     * img	图片
     * name	产品名
     * place_origin	产地
     * product_id	专供产品id
     * purchasing_price	参考采购价
     * selling_price	社区价
     * specification	规格
     * stock_num	库存
     * tsm_sales	销量
     * out_reason	设置原因
     * type_name	分类
     * units	单位
     */


    private int gid;
    private int brand_id;
    private int goods_id;
    /**
     * Read only through isStock_warning, which is true for 1 alone; 0, 2 or any other value counts
     * as false. No setter writes it.
     */
    private int stock_warning;
    private int id;
    private int stock_num;
    private int tsm_sales;
    private String coupon;
    private String discount;
    private String img;
    private String name;
    private String selling_price;
    private String place_origin;
    private String product_id;
    private String purchasing_price;
    private String specification;
    private String type_name;
    private String units;
    private String out_reason;
    private String weight;
    private String lower_time;

    /**
     * Three states: 0 when setGoodsExists was never called, 1 after setGoodsExists(false), and 2
     * after setGoodsExists(true). Only 2 reads as true, so the unset state and false look the same
     * to isGoodsExists.
     */
    private int goodsExists;

    private boolean isCheck;

    public int getBrand_id() {
        return brand_id;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Same rule as getGoods_id: with goods_id 7 and gid 15 it returns 7; with goods_id 0 or
     * negative and gid 15 it returns 15. A value given to setGid is therefore seen only while
     * goods_id is not positive.
     */
    public int getGid() {
        return goods_id <= 0 ? gid : goods_id;
    }

    /**
     * Falls back to gid when goods_id is 0, the default for an unset int, so a record that carries
     * only gid still yields an id.
     */
    public int getGoods_id() {
        return goods_id <= 0 ? gid : goods_id;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLower_time() {
        return lower_time;
    }

    public String getName() {
        return name;
    }

    public String getOut_reason() {
        return out_reason;
    }

    public String getPlace_origin() {
        return place_origin;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getPurchasing_price() {
        return purchasing_price;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getSpecification() {
        return specification;
    }

    public int getStock_num() {
        return stock_num;
    }

    public int getTsm_sales() {
        return tsm_sales;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUnits() {
        return units;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isGoodsExists() {
        return goodsExists == 2;
    }

    public boolean isStock_warning() {
        return stock_warning == 1;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    /**
     * Writes 2 or 1 rather than storing the boolean, which keeps 0 free for the never-set state.
     */
    public void setGoodsExists(boolean exists) {
        goodsExists = exists ? 2 : 1;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLower_time(String lower_time) {
        this.lower_time = lower_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOut_reason(String out_reason) {
        this.out_reason = out_reason;
    }

    public void setPlace_origin(String place_origin) {
        this.place_origin = place_origin;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setPurchasing_price(String purchasing_price) {
        this.purchasing_price = purchasing_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public void setTsm_sales(int tsm_sales) {
        this.tsm_sales = tsm_sales;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
