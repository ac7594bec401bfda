/*
 * Holds a user's details as strings, plus a list of ViewsBean entries that each pair an rid with
 * an image.
 */
package com.branovia.xigua.bean;

import java.util.List;

/**
 *  用户信息
 */
public class User {

    public String sex;
    public String uid;
    public String vip;
    public String required;
    public String img;
    public String nickname;
    public String mobile;
    public String status;
    public String alias;
    public String age;
    public String system;
    public List<ViewsBean> views;

    public static class ViewsBean {

        public String rid;
        public String img;
    }
}
