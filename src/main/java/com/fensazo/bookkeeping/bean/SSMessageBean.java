/*
 * Immutable event carrying one int status, fixed at construction and read through getStatus.
 */
package com.fensazo.bookkeeping.bean;

/**
 * 描述： EventBus 消息（555 启动页完成，666 数据同步完成）
 */
public class SSMessageBean {
    private int status;

    public SSMessageBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
