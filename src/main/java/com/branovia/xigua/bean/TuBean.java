/*
 * Gson-filled response with an int status and one data object holding an image address and a text.
 */
package com.branovia.xigua.bean;

/**
 * 投图（列表头部的图片和描述）
 */
public class TuBean {

    private int status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String img;
        /**
         * Spelled as the JSON key is; Gson maps by field name, so a renamed field would stay null.
         */
        private String discription;

        public String getDiscription() {
            return discription;
        }

        public String getImg() {
            return img;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
