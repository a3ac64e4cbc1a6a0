/*
 * Holds a string Id, an int ExpireTime and a string UserId behind plain getters and setters.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class VoiceBean implements Serializable {

    private String Id;
    private int ExpireTime;
    private String UserId;


    public String getId() {
        return Id;
    }

    public int getExpireTime() {
        return ExpireTime;
    }

    public String getUserId() {
        return UserId;
    }


    public void setId(String Id) {
        // The parameter has exactly the field's name, so this. is required. Without it the
        // parameter would be assigned to itself and the field would stay unchanged.
        this.Id = Id;
    }

    public void setExpireTime(int ExpireTime) {
        this.ExpireTime = ExpireTime;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

}
