/*
 * Shows a shop page in a web view by placing a YouzanFragment into the placeholder container and
 * passing it a fixed page address. Back presses go to the fragment first, and the activity closes
 * only when the page has no history left.
 */
package com.hh.ggr.ui.shop.activity;

import android.os.Bundle;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.ui.shop.fragment.YouzanFragment;

public class YouZanWebActivity extends BaseActivity {
    private static final String urls = "https://h5.youzan.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS";//有赞店铺首页
    public static final String KEY_URL = "url";
    private YouzanFragment mFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
        mFragment = new YouzanFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the address back under the "url" key in onViewCreated, so both sides
        // must use the same key.
        bundle.putString("url", urls);
        mFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction go ahead even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, mFragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // 网页无法再后退时才关闭页面
        if (mFragment == null || !mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
