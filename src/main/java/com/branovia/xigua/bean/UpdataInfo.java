/*
 * Adds one User record to the inherited status and message fields.
 */
package com.branovia.xigua.bean;

/**
 *  更新个人信息
 */
public class UpdataInfo extends BaseBean {

    public User data;

}
