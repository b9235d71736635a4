/*
 * Pairs a display name with an Intent. Because the Intent is transient, a Java serialization round
 * trip keeps the name but brings intent back as null.
 */
package com.hh.ggr.bean;

import android.content.Intent;

import java.io.Serializable;

public class NaviBean implements Serializable {
    /**
     * Starts as an empty string, so the no-argument constructor gives a non-null name.
     */
    private String naviname="";
    private transient Intent intent=null;
    public NaviBean(){}
    public NaviBean(String naviname, Intent intent){
        this.naviname=naviname;
        this.intent=intent;
    }
    public String getNaviname() {
        return naviname;
    }
    public Intent getIntent() {
        return intent;
    }
    public void setNaviname(String naviname) {
        this.naviname = naviname;
    }
    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
