/*
 * Pairs an album id and image with a selection flag that starts false.
 */
package com.branovia.xigua.bean;

public class Album {

    public String uiid;
    public String img;
    public boolean iselect = false;//是否被选中
    public Album(String uiid,  String img) {
        this.uiid = uiid;
        this.img = img;
    }
}
