package com.fensazo.bookkeeping.bean;

/**
 * 描述： 微信支付结果的 EventBus 消息，result 为 888 表示支付成功
 */
public class MessageWXZF {
    /**
     * Any value other than 888 means the payment did not succeed.
     */
    private int result;

    public MessageWXZF(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
