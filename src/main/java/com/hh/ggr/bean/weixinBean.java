package com.hh.ggr.bean;

import com.hh.ggr.ui.mine.bean.WxInfoBean;

/**
 * WeChat pay parameters of the older version's answers; the same fields as WxInfoBean, which
 * wxapi.PayWecaht sends.
 */
public class weixinBean extends WxInfoBean {
}
