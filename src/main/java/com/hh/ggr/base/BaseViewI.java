package com.hh.ggr.base;

/**
 * What a presenter reports back to its screen: the reply on success, the message on failure.
 */
public interface BaseViewI<T> {

    void showDataSuccess(T datas);

    void showDataError(String message);
}
