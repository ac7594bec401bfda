/*
 * Holds a response made of an int status, a message and one profile record, using private fields
 * reached through getters and setters. DataBean has the same fields as PersonInfo.DataBean except
 * requied, and every profile value is a string. HeadImgsBean has setters for its three fields,
 * while ImgsBean has only getters. ImgsBean's fields can therefore be filled only by code that
 * writes the private fields directly; otherwise they stay null.
 */
package com.branovia.xigua.bean;

import java.util.List;

public class ShipinBean {

    /**
     * Null until setData is called or the field is written directly; getData returns it unchanged,
     * so callers must check for null before reading profile values.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive int, so it reads 0 when never set, unlike the String and object fields, which read
     * null.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One profile record; every field starts null, and each getter returns the stored string or
     * list reference unchanged.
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
        private String status;
        private String nickname;
        private String province;
        private String age;
        private String mobile;
        private String like;
        private String question;
        private String onLine;
        /**
         * Both lists are stored and returned by reference, so adding to or removing from the list
         * returned by getHeadImgs or getImgs changes this record.
         */
        private List<HeadImgsBean> headImgs;
        private List<ImgsBean> imgs;

        /**
         * Age is a string, so numeric comparisons require parsing, and a missing value comes back
         * as null rather than 0.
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
         * Distance is also a plain string, so any unit or formatting is whatever was stored;
         * nothing here parses or validates it.
         */
        public String getDistance() {
            return distance;
        }

        /**
         * Returns the same list instance passed to setHeadImgs, or null if none was set.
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

        /**
         * This record's own string status, distinct from the outer int status returned by
         * ShipinBean.getStatus.
         */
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
         * Stores the caller's list itself, so later changes the caller makes to that list show up
         * here.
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
         * Has the same three string fields as ImgsBean, but with setters as well as getters.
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

        /**
         * Read-only through its methods: with no setters, picImg, power and riid stay null unless
         * the private fields are written directly.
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
        }
    }
}
