/*
 * Serializable record for one comment, holding its rating, images, author, shop and reply fields
 * behind plain getters and setters. Flags are kept as ints, and the rating is a float, so
 * non-integer grades fit.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class CommentDeatilsBean implements Serializable{

    /**
     * id : 35
     * shop_id : 46
     * content : 
     * grade : 5
     * img : 1,2,3
     * create_time : 1543309469
     * is_anonymity : 0
     * shop_reply :
     * avatar : uploads/20181105/35dc17f8dbbaaec178daab99c54657fc.jpg
     * response : []
     */

    private int id;
    private int shop_id;
    private int user_id;
    private String content;
    /**
     * A grade of 5, as in the sample, is stored as 5.0.
     */
    private float grade;
    /**
     * Several image references packed into one string, comma-separated as in the sample "1,2,3",
     * which callers split themselves into three entries.
     */
    private String img;
    /**
     * A long, so values beyond the int range still fit; CommentDetailBean's nested DataBean keeps
     * its create_time as an int instead.
     */
    private long create_time;
    private int is_anonymity;
    private String user_name;
    private String shop_name;
    private String shop_reply;
    private String avatar;
    private int is_recommend;
    private int is_shop_reply;	//1店铺回复，0未回复
    /**
     * Wildcard list, so elements come back as Object and need casting; the sample shows it empty.
     */
    private List<?> response;

    public int getIs_shop_reply() {
        return is_shop_reply;
    }

    public int getId() {
        return id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getContent() {
        return content;
    }

    public float getGrade() {
        return grade;
    }

    public String getImg() {
        return img;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getIs_anonymity() {
        return is_anonymity;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_reply() {
        return shop_reply;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<?> getResponse() {
        return response;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setIs_anonymity(int is_anonymity) {
        this.is_anonymity = is_anonymity;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_reply(String shop_reply) {
        this.shop_reply = shop_reply;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setResponse(List<?> response) {
        this.response = response;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }
}
