/*
 * Plain holder for one campaign record, with a getter and setter for every field and no checks. It
 * does not implement Serializable, so Java serialization of it, or of an object holding it, fails.
 * Times, decimal values and id lists are kept as strings for callers to parse, and int fields read
 * 0 when unset.
 */
package com.gartenix.android.entiy;

public class CampaignInfoBean {
    /**
     * id : 7
     * create_time : 123123123123
     * shop_id : 51
     * seckill_gid : 3, 4
     * img : uploads/20180606/e7b36925414c0799f6d5ac78b0e5b323.jpg
     * stime : 1530331200
     * otime : 1530338400
     * is_audit : 1
     * enough : 0.5
     * subtract : 0.5
     * strength : 11.1
     * area : 1
     * status : 1
     * goodstr : 5,6
     * discounts_id : 1
     * seckilled : 1
     * seckill_limit : 0
     * seckill_num : 0
     * seckill_price : 0.00
     */

    private int id;
    /**
     * create_time is a string here, while CommentDeatilsBean keeps its create_time as a long.
     */
    private String create_time;
    private int shop_id;
    /**
     * Holds several goods ids in one string, as in the sample "3, 4"; splitting on commas gives
     * "3" and " 4", so later ids need trimming.
     */
    private String seckill_gid;
    private String img;
    private String name;
    /**
     * stime and otime are strings; compare them as numbers, because string order differs from
     * numeric order once lengths differ, e.g. "9" sorts after "10".
     */
    private String stime;
    private String otime;
    private String content;
    private int is_audit;
    /**
     * enough, subtract and strength hold decimal values as text (0.5, 0.5 and 11.1 in the sample),
     * so parse them with a decimal type before any arithmetic.
     */
    private String enough;
    private String subtract;
    private String strength;
    private int area;
    private int status;
    /**
     * goodstr has no spaces after its commas in the sample ("5,6"), unlike seckill_gid, so code
     * that handles both should split tolerantly.
     */
    private String goodstr;
    private int discounts_id;
    private int seckilled;
    private int seckill_limit;
    private int seckill_num;
    /**
     * Price text such as "0.00" keeps its two decimals only while it stays a string; a parsed
     * numeric value loses the trailing zeros when printed.
     */
    private String seckill_price;

    public int getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getSeckill_gid() {
        return seckill_gid;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getStime() {
        return stime;
    }

    public String getOtime() {
        return otime;
    }

    public String getContent() {
        return content;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public String getEnough() {
        return enough;
    }

    public String getSubtract() {
        return subtract;
    }

    public String getStrength() {
        return strength;
    }

    public int getArea() {
        return area;
    }

    public int getStatus() {
        return status;
    }

    public String getGoodstr() {
        return goodstr;
    }

    public int getDiscounts_id() {
        return discounts_id;
    }

    public int getSeckilled() {
        return seckilled;
    }

    public int getSeckill_limit() {
        return seckill_limit;
    }

    public int getSeckill_num() {
        return seckill_num;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setSeckill_gid(String seckill_gid) {
        this.seckill_gid = seckill_gid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public void setEnough(String enough) {
        this.enough = enough;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGoodstr(String goodstr) {
        this.goodstr = goodstr;
    }

    public void setDiscounts_id(int discounts_id) {
        this.discounts_id = discounts_id;
    }

    public void setSeckilled(int seckilled) {
        this.seckilled = seckilled;
    }

    public void setSeckill_limit(int seckill_limit) {
        this.seckill_limit = seckill_limit;
    }

    public void setSeckill_num(int seckill_num) {
        this.seckill_num = seckill_num;
    }

    public void setSeckill_price(String seckill_price) {
        this.seckill_price = seckill_price;
    }
}
