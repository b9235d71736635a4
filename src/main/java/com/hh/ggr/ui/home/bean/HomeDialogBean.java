/*
 * Carries the settings for a home-page dialog as a plain mutable bean: a redirect address, a show
 * value, slogan and button text, a margin, and width and height values for the slogan and for the
 * button. Each field has one getter and one setter that read or write it directly, with no checks,
 * so unset strings stay null and unset numbers stay 0.
 */
package com.hh.ggr.ui.home.bean;

/**
 * Describe: 首页弹窗
 */
public class HomeDialogBean {

    private String redirect_url;
    /**
     * An int, not a boolean; nothing here limits it to particular values, so callers decide how to
     * read it.
     */
    private int show;
    /**
     * 宣传语
     */
    private String slogan;
    private int margin;
    /**
     * 按钮文字
     */
    private String button;
    private int slogan_width;
    private int slogan_height;
    private int button_width;
    private int button_height;

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getSlogan_width() {
        return slogan_width;
    }

    public void setSlogan_width(int slogan_width) {
        this.slogan_width = slogan_width;
    }

    public int getSlogan_height() {
        return slogan_height;
    }

    public void setSlogan_height(int slogan_height) {
        this.slogan_height = slogan_height;
    }

    public int getButton_width() {
        return button_width;
    }

    public void setButton_width(int button_width) {
        this.button_width = button_width;
    }

    public int getButton_height() {
        return button_height;
    }

    public void setButton_height(int button_height) {
        this.button_height = button_height;
    }
}
