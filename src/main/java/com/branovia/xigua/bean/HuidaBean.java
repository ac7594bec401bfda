/*
 * Carries one string field, nerirong, and has no behavior.
 */
package com.branovia.xigua.bean;

/**
 *  回答
 */
public class HuidaBean {

    public String nerirong;
}
