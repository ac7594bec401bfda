/*
 * Response carrying a list of price entries, each holding vpid, time, price and remark as strings.
 */
package com.branovia.xigua.bean;

import java.util.List;

/**
 *  价格列表
 */
public class Price extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String vpid;
        public String time;
        public String price;
        public String remark;

    }
}
