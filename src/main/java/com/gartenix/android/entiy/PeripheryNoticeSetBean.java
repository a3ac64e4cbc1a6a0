/*
 * Carries a single int push setting through a getter and setter; it reads 0 until set, and any int
 * is accepted.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class PeripheryNoticeSetBean implements Serializable{


    /**
     * comments_is_push : 0
     */

    private int comments_is_push;

    public int getComments_is_push() {
        return comments_is_push;
    }

    public void setComments_is_push(int comments_is_push) {
        this.comments_is_push = comments_is_push;
    }
}
