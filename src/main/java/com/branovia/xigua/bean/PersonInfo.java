/*
 * Status-and-message response whose data field carries one profile record made of string fields
 * and two lists of picture entries. Every value, including age, distance and status, is kept as a
 * string, so callers must parse numbers themselves and expect null for anything absent.
 * HeadImgsBean and ImgsBean have identical fields but are separate types, so a list of one cannot
 * be assigned to the other.
 */
package com.branovia.xigua.bean;

import java.util.List;

/**
 *  个人信息
 */
public class PersonInfo extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String hobby;
        public String autogragh;
        public String labels;
        public String sex;
        public String rid;
        public String requied;
        public String nextId;
        public String distance;
        public String city;
        public String img;
        /**
         * This record's own status, separate from the status inherited by the outer PersonInfo.
         */
        public String status;
        public String nickname;
        public String province;
        public String age;
        public String mobile;
        public String like;
        public String question;
        public String onLine;
        public List<HeadImgsBean> headImgs;
        public List<ImgsBean> imgs;

        public static class ImgsBean {
            public String picImg;
            public String power;
            public String riid;
        }

        public static class HeadImgsBean {

            public String picImg;
            public String power;
            public String riid;
        }
    }
}
