package com.hh.ggr.ui.home.listener;

/**
 * 支付工人费用
 */
public interface PayWorkerMoneyListener {
    /**
     * Called with the worker's uid and phone number to pay a worker.
     */
    void payWorkerMoney(int uid ,String phone);
}
