package com.hh.ggr.ui.join.bean;

/**
 * Reply to deleting an own company type (v3/tag/rmCompanyCustomLabel); nothing in it is read.
 */
public class DeleteCompanyTagBean {
}
