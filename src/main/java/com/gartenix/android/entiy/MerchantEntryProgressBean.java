/*
 * Public fields for one progress step, read and written directly; isIndex defaults to false.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class MerchantEntryProgressBean implements Serializable {

    /**
     * 进度类型
     */
    public int type;

    /**
     * 进度名称
     */
    public String progressName;

    /**
     * 进度介绍
     */
    public String progressIntro;

    public boolean isIndex;
}
