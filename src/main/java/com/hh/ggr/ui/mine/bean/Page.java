package com.hh.ggr.ui.mine.bean;

/**
 * One page of a larger result: the page's data and how many pages there are in all.
 */
public class Page<T> {
    public int pages;
    public T data;
}
