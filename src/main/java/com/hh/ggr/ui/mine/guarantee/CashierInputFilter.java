/*
 * Limits text typed into an amount field to digits with at most one decimal point. filter compares
 * the inserted source with the text already in dest. It returns "" to drop the insertion, the
 * replaced slice of dest to keep the old text, or the source to accept it. The rules differ by
 * whether dest already contains a point, and a final check parses the combined text and rejects
 * values above Integer.MAX_VALUE.
 */
package com.hh.ggr.ui.mine.guarantee;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private Pattern mPattern;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    /**
     * 最大值
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    public CashierInputFilter() {
        // Matches any run of digits and points, including the empty string.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

//        验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // A deletion arrives with an empty source, and returning "" lets the deletion proceed.
            return "";
        }
//      验证非数字或者小数点的情况
        Matcher matcher=mPattern.matcher(source);
        if (destText.contains(POINTER)) {
//            已经存在小数点的情况下，只能输入小数点或数字
            if (!matcher.matches()) {
                return "";
            } else {
//                已经输入小数点的情况下，只能输入数字
                if (sourceText.contains(POINTER)) {  //只能输入一个小数点
                    return "";
                }
//                验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                // Measures the edit end from the point's index. For example, dest "12.34" has its
                // point at 2, so typing at the end gives dend 5, and 5 - 2 = 3 > 2 keeps the old
                // slice, refusing a third decimal.
                if (dend - index > POINTER_LENGTH) {
                    return  dest.subSequence(dstart, dend);
                }

            }
        } else {
//            没有输入小数点的情况下，只能输入小数点或者数字
            if (!matcher.matches()){
                return "";
            }else {
                if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {  //首位不能为小数点
                    return "";
                }
                if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) {  //只能输入一个小数点
                    return "";
                }
                // With dest "0", typing "5" is refused so "05" cannot form, while "." is accepted
                // to give "0.".
                if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {  //不能连续输入两个0
                    return "";
                }
            }
        }
        // Tests the value as source appended after dest. For example, dest "2147483647" plus "1"
        // gives 21474836471, which is above MAX_VALUE, so the edit is dropped.
        double sumText=Double.parseDouble(destText + sourceText);
//        验证输入金额的大小
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
