/*
 * Login response filled by Gson, which sets the private fields by name; there are no setters, so
 * values come only from the JSON.
 */
package com.branovia.xigua.bean;

/**
 * 登录结果
 */
public class DenluBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
