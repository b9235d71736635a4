package com.hh.ggr.sectionbutton;

public interface ButtonEventListener {
    /**
     * index 1 and on: the buttons in the order given (0 is the main button, which only folds and
     * unfolds).
     */
    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}
