/*
 * Plain, non-Serializable holder for four int area slots, area_one through area_four, each with a
 * getter and setter. An unset slot reads as 0, the same as an explicit zero, so callers cannot
 * tell those two cases apart.
 */
package com.gartenix.android.entiy;

public class CampaignPosterLocationBean {

    /**
     * area_one : 1
     * area_two : 2
     * area_three : 3
     * area_four : 4
     */

    private int area_one;
    private int area_two;
    private int area_three;
    private int area_four;

    public int getArea_one() {
        return area_one;
    }

    public int getArea_two() {
        return area_two;
    }

    public int getArea_three() {
        return area_three;
    }

    public int getArea_four() {
        return area_four;
    }

    public void setArea_one(int area_one) {
        this.area_one = area_one;
    }

    public void setArea_two(int area_two) {
        this.area_two = area_two;
    }

    public void setArea_three(int area_three) {
        this.area_three = area_three;
    }

    public void setArea_four(int area_four) {
        this.area_four = area_four;
    }
}
