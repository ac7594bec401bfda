/*
 * Carries an int code and a typed payload, both set once in the constructor; receivers check
 * getCode before casting getData.
 */
package com.branovia.xigua.bean;

/**
 * EventBus 事件：code 说明是什么事（1001 发消息 … 1007），data 是附带的数据。
 */
public class MessageEvent<T> {

    private int code;
    private T data;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
