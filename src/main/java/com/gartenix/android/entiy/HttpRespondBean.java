/*
 * Maps a JSON response through Gson's @SerializedName keys msg, code, data and total, and exposes
 * msg as getMessage and code as getStatusCode. Unlike the other beans here, it is not
 * Serializable.
 */
package com.gartenix.android.entiy;

import com.google.gson.annotations.SerializedName;

public class HttpRespondBean {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    /**
     * Typed Object, so Gson fills it with generic maps, lists, Strings or Doubles, and callers
     * convert it to a concrete type.
     */
    @SerializedName("data")
    private Object data;
    /**
     * Stays 0 if the key is absent.
     */
    @SerializedName("total")
    private int total;

    public String getMessage() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public int getStatusCode() {
        return code;
    }

    public void setMessage(String message) {
        msg = message;
    }

    public int getTotal() {
        return total;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        code = statusCode;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "HttpRespondBean{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                ", total=" + total +
                '}';
    }
}
