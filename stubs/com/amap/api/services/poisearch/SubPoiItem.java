/*
 * Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: a place inside
 * another, such as a gate of a residential area.
 */
package com.amap.api.services.poisearch;

/** A named part of a place. */
public class SubPoiItem {
    private String subName;

    public String getSubName() {
        return subName;
    }
}
