/*
 * Gson-filled response of an int status, a message and a list of rows whose only field is content;
 * data is null when the JSON has no data key.
 */
package com.branovia.xigua.bean;

import java.util.List;

/**
 * 通知列表
 */
public class TongzhiBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
