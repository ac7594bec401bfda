/*
 * Gson-filled response with an int status and a list of per-person rows; there is no msg field, so
 * any message in the JSON is dropped.
 */
package com.branovia.xigua.bean;

import java.util.List;

/**
 * 来访列表
 */
public class LaiFangBean {

    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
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
        private String status;
        /**
         * Gson matches fields by name, so this spelling must match the JSON key exactly; renaming
         * the field leaves the value null.
         */
        private String autogragh;

        public String getAge() {
            return age;
        }

        public String getAutogragh() {
            return autogragh;
        }

        public String getImg() {
            return img;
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
