/*
 * Holds a response made of an int status, a message and a list of question records; each question
 * carries nickname, city, image, signature and rid fields plus a list of answers. Fields are
 * private and reached through getters and setters. Lists are stored and returned by reference, so
 * edits made through getData or getAnswers change this object. All question and answer values are
 * strings and default to null.
 */
package com.branovia.xigua.bean;

import java.util.List;

public class WenTiBean {

    /**
     * Null until setData is called; getData returns the same list, not a copy.
     */
    private List<DataBean> data;
    private String msg;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int status;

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
     * One question record, where qid and questionContent hold the question's id and text; answers
     * is null until set, so check it before iterating.
     */
    public static class DataBean {

        private String autogragh;
        private String city;
        private String nickname;
        private String img;
        private String qid;
        private String rid;
        private String questionContent;
        private List<AnswersBean> answers;

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public String getAutogragh() {
            return autogragh;
        }

        public String getCity() {
            return city;
        }

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getQid() {
            return qid;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getRid() {
            return rid;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }

        public void setAutogragh(String autogragh) {
            this.autogragh = autogragh;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        /**
         * One answer, made of an aid and its content text, both strings with getters and setters.
         */
        public static class AnswersBean {

            private String aid;
            private String content;

            public String getAid() {
                return aid;
            }

            public String getContent() {
                return content;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
