/*
 * Gson-filled page of chat messages; status is a String and is compared as text.
 */
package com.branovia.xigua.chatui.enity;

import java.util.List;

/**
 * user/getChatDetail 返回的一页聊天记录，status "1" 表示成功，data 由新到旧。
 */
public class Message {

    public String status;
    public String msg;
    public List<MessageInfo> data;
}
