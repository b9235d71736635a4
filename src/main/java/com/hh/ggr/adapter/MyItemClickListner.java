/*
 * Callback that receives a clicked view and its adapter position.
 */
package com.hh.ggr.adapter;

import android.view.View;


public interface MyItemClickListner {

    void click(View v, int position);
}
