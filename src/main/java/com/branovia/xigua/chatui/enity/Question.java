/*
 * Question text with its list of answer options, each option only a content string.
 */
package com.branovia.xigua.chatui.enity;

import java.util.List;

/**
 * 聊天里的问题，带可选的答案。
 */
public class Question {

    public String questionName;
    public List<AnswersBean> answers;

    public static class AnswersBean {

        public String content;
    }
}
