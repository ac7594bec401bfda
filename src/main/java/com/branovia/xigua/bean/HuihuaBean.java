/*
 * Gson-filled response holding an int status, a message and a list of per-person rows that are
 * read only through getters.
 */
package com.branovia.xigua.bean;

import java.util.List;

/**
 * 会话列表
 */
public class HuihuaBean {

    private int status;
    private String msg;
    /**
     * Null when the JSON has no data key, so callers must check it before iterating.
     */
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

    /**
     * Every field is a String, status included.
     */
    public static class DataBean {
        private String rid;
        private String nickname;
        private String img;
        private String sex;
        private String age;
        /**
         * Unlike the outer int status this one is a String, so compare it with equals rather than
         * ==.
         */
        private String status;
        private String newMessage;

        public String getAge() {
            return age;
        }

        public String getImg() {
            return img;
        }

        public String getNewMessage() {
            return newMessage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRid() {
            return rid;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }
    }
}
