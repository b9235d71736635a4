package com.hh.ggr.ui.home.listener;

/**
 * 支付工人费用
 */
public interface PayWorkerMoneyListener {
    /**
     * Called with an item id and a view type string to pay a worker.
     */
    void payWorkerMoney(int id ,String viewType);
}
