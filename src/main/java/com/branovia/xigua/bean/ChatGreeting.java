package com.branovia.xigua.bean;

/**
 * user/chat 发送搭讪词的结果：status 1 已发送，2 不能搭讪自己，3 已经发送过。
 */
public class ChatGreeting {

    public int status;
    public String msg;
}
