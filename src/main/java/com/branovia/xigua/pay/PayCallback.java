package com.branovia.xigua.pay;

/**
 * 支付过程回调：开始、成功、失败，都在主线程调用
 */
public interface PayCallback {

    void payStart();

    void paySuccess();

    void payFailure();
}
