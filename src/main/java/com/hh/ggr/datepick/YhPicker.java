package com.hh.ggr.datepick;

import android.content.Context;

import com.hh.ggr.R;

/**
 * 银行选择器
 *
 */
public class YhPicker extends BaseWheelPick{

    private WheelView bankView;

    /**
     * init() overwrites this array with R.array.banklist, so the wheel shows the resource entries
     * rather than these.
     */
    private String[] banks = {"中国银行","工商银行","建设银行","农业银行"};

    private OnYhChangerLisener onChangeLisener;

    public YhPicker(Context context) {
        super(context);
    }


    public void setOnChangeLisener(OnYhChangerLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {
        // Reads the wheel's current item, not newValue; the index stays inside banks because
        // the wheel is built from that same array.
        String bank = banks[bankView.getCurrentItem()];

        if (this.onChangeLisener != null) {
            this.onChangeLisener.onChanged(bank);
        }
    }

    public String getSelectDate(){
        return banks[bankView.getCurrentItem()];
    }

    /**
     * Must run before getSelectDate, onChanged or getItemHeight, since bankView stays null until
     * here.
     */
    public void init(){
        bankView = (WheelView) findViewById(R.id.minute);
        banks = getResources().getStringArray(R.array.banklist);
        setWheelListener(bankView, banks, true);
    }

    @Override
    protected int getItemHeight() {
        return bankView.getItemHeight();
    }

    @Override
    protected int getLayout() {
        return R.layout.cbk_bank_picker;
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {

    }
    @Override
    public void onScrollingFinished(WheelView wheelView) {
    }

    @Override
    protected void setData(Object[] objects) {

    }
}
