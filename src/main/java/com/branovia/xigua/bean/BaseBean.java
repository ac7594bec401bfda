/*
 * Holds the status and message fields, both strings, that several response beans inherit.
 */
package com.branovia.xigua.bean;

/**
 * 基础类
 */
public class BaseBean {

    public String status;
    public String msg;
}
