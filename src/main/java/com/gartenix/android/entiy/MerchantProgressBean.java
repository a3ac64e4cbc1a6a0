/*
 * Carries a progress number and a reason text through plain accessors; progress stays 0 and reason
 * stays null until set, and neither value is checked.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class MerchantProgressBean implements Serializable {

    /**
     * progress : 2
     * reason : 需要添加门头照
     */

    private int progress;
    private String reason;

    public int getProgress() {
        return progress;
    }

    public String getReason() {
        return reason;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
