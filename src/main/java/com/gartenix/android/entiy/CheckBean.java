/*
 * A text with a checked flag that starts false and changes only through setChecked.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * A tag text with its checked state.
 */
public class CheckBean implements Serializable {

    private String content;
    private boolean checked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
