/*
 * Holds a response made of an int status, a message and a list of profile records. DataBean has
 * the same fields as ShipinBean.DataBean, but this response holds a list of them rather than a
 * single record. All profile values are strings, and lists are stored and returned by reference.
 * Unlike in ShipinBean, ImgsBean and HeadImgsBean here both have setters, so every field can be
 * filled through public methods.
 */
package com.branovia.xigua.bean;

import java.util.List;

public class YuanfenBean {

    /**
     * Primitive int, so it reads 0 when never set, while data and msg read null.
     */
    private int status;
    /**
     * Null until setData is called; an empty list and a missing list are different cases for
     * callers to handle.
     */
    private List<DataBean> data;
    private String msg;

    /**
     * Returns the stored list itself, so callers that sort or filter it in place change this
     * response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One profile record in the list. It is a separate type from ShipinBean.DataBean and
     * PersonInfo.DataBean despite having matching fields, so converting between them means copying
     * field by field.
     */
    public static class DataBean {
        private String hobby;
        private String autogragh;
        private String labels;
        private String sex;
        private String rid;
        private String nextId;
        private String distance;
        private String city;
        private String img;
        /**
         * A string status belonging to this record alone, unrelated to the outer int status.
         */
        private String status;
        private String nickname;
        private String province;
        private String age;
        private String mobile;
        private String like;
        private String question;
        private String onLine;
        /**
         * Both picture lists default to null and are kept by reference once set.
         */
        private List<HeadImgsBean> headImgs;
        private List<ImgsBean> imgs;

        /**
         * Age is stored as a string; parse it before any numeric use and expect null when it was
         * never set.
         */
        public String getAge() {
            return age;
        }

        public String getAutogragh() {
            return autogragh;
        }

        public String getCity() {
            return city;
        }

        /**
         * Distance is likewise a raw string; nothing here parses it or checks its format.
         */
        public String getDistance() {
            return distance;
        }

        /**
         * Returns the list passed to setHeadImgs, or null if none was given.
         */
        public List<HeadImgsBean> getHeadImgs() {
            return headImgs;
        }

        public String getHobby() {
            return hobby;
        }

        public String getImg() {
            return img;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getLabels() {
            return labels;
        }

        public String getLike() {
            return like;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNextId() {
            return nextId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOnLine() {
            return onLine;
        }

        public String getProvince() {
            return province;
        }

        public String getQuestion() {
            return question;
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

        public void setAge(String age) {
            this.age = age;
        }

        public void setAutogragh(String autogragh) {
            this.autogragh = autogragh;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Keeps the caller's list rather than a copy, so later edits to it are visible through
         * getHeadImgs.
         */
        public void setHeadImgs(List<HeadImgsBean> headImgs) {
            this.headImgs = headImgs;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNextId(String nextId) {
            this.nextId = nextId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnLine(String onLine) {
            this.onLine = onLine;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Unlike ShipinBean's ImgsBean, this one has setters, so picImg, power and riid can be
         * filled through public methods.
         */
        public static class ImgsBean {
            private String picImg;
            private String power;
            private String riid;

            public String getPicImg() {
                return picImg;
            }

            public String getPower() {
                return power;
            }

            public String getRiid() {
                return riid;
            }

            public void setPicImg(String picImg) {
                this.picImg = picImg;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public void setRiid(String riid) {
                this.riid = riid;
            }
        }

        /**
         * Same three string fields as ImgsBean; the two classes are distinct types and are not
         * interchangeable in lists.
         */
        public static class HeadImgsBean {
            private String picImg;
            private String power;
            private String riid;

            public String getPicImg() {
                return picImg;
            }

            public String getPower() {
                return power;
            }

            public String getRiid() {
                return riid;
            }

            public void setPicImg(String picImg) {
                this.picImg = picImg;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public void setRiid(String riid) {
                this.riid = riid;
            }
        }
    }
}
