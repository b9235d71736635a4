/*
 * Sets fake bold on a TextView's own paint, so its text draws bold.
 */
package com.hh.ggr.util;

import android.text.TextPaint;
import android.widget.TextView;

public class TextUtil {
    public static void setPaintText(TextView textView){
        TextPaint tp = textView.getPaint();
        // 设置字体为粗体
        tp.setFakeBoldText(true);

    }
 }
