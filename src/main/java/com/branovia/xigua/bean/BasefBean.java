/*
 * Like BaseBean, but with an int status and an extra string data field.
 */
package com.branovia.xigua.bean;

public class BasefBean {

    public int status;
    public String msg,data;
}
