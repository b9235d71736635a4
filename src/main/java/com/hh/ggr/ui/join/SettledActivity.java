/*
 * Hosts a two-tab screen that switches between a company form and a worker form inside one
 * container. initView reads the "type" extra and reuses any fragments the fragment manager kept
 * across recreation. It then opens the company tab for 1 and the worker tab for any other value.
 * The tab buttons and initView both set the fragment field first and then call updateContent,
 * which recolors the two buttons and passes that field to changeFragment. changeFragment tracks
 * the visible fragment in mContent, and it adds or shows the target while hiding the previous
 * fragment.
 */
package com.hh.ggr.ui.join;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.ui.join.fragment.SettledCompanyFragment;
import com.hh.ggr.ui.join.fragment.SettledWorkerFragment;
import com.hh.ggr.util.StatusBarUtil;

/**
 * 入驻
 */
public class SettledActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_company_settled)
    TextView btnCompanySettled;
    @BindView(R.id.btn_worker_settled)
    TextView btnWorkerSettled;
    /**
     * Starts at 0 and is also the default for getIntExtra, so a missing extra gives 0 and opens
     * the worker tab.
     */
    private int type;
    /**
     * Tab indexes passed to updateContent: ONE is the company tab and TWO is the worker tab.
     */
    protected static final int ONE = 1;
    protected static final int TWO = 2;

    /**
     * The fragment that updateContent hands on, so callers must assign it before they call
     * updateContent.
     */
    private Fragment fragment;
    private SettledCompanyFragment companyFragment;
    private SettledWorkerFragment workerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settled;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));
        titleText.setText("入驻");
        type = getIntent().getIntExtra("type", type);

        // Both fragments are created once, or taken back from the fragment manager after
        // recreation, and reused. Switching only hides and shows them, so their state survives
        // tab changes.
        FragmentManager fm = getSupportFragmentManager();
        Fragment restoredCompany = fm.findFragmentByTag(SettledCompanyFragment.class.getName());
        Fragment restoredWorker = fm.findFragmentByTag(SettledWorkerFragment.class.getName());
        companyFragment = restoredCompany instanceof SettledCompanyFragment
                ? (SettledCompanyFragment) restoredCompany : new SettledCompanyFragment();
        workerFragment = restoredWorker instanceof SettledWorkerFragment
                ? (SettledWorkerFragment) restoredWorker : new SettledWorkerFragment();
        // Whichever restored fragment is not hidden becomes mContent, so the next switch hides it
        // instead of leaving a second fragment visible.
        if (restoredCompany != null && !restoredCompany.isHidden()) {
            mContent = restoredCompany;
        } else if (restoredWorker != null && !restoredWorker.isHidden()) {
            mContent = restoredWorker;
        }
        if (type == 1) {
            fragment = companyFragment;
            updateContent(ONE);
        } else {
            fragment = workerFragment;
            updateContent(TWO);
        }
    }

    @OnClick({R.id.btn_company_settled, R.id.btn_worker_settled})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_company_settled:
                fragment = companyFragment;
                updateContent(ONE);
                break;
            case R.id.btn_worker_settled:
                fragment = workerFragment;
                updateContent(TWO);
                break;
        }
    }

    /**
     * Example: index ONE gives the company button white text on color_ff7e00 and the worker button
     * color_333333 text on white, and TWO swaps the two styles.
     */
    private void updateContent(int index) {
        btnCompanySettled.setTextColor(getResources().getColor(index == ONE ? R.color.white : R.color.color_333333));
        btnCompanySettled.setBackgroundColor(getResources().getColor(index == ONE ? R.color.color_ff7e00 : R.color.white));
        btnWorkerSettled.setTextColor(getResources().getColor(index == TWO ? R.color.white : R.color.color_333333));
        btnWorkerSettled.setBackgroundColor(getResources().getColor(index == TWO ? R.color.color_ff7e00 : R.color.white));
        changeFragment(fragment, R.id.publish_content, null);
    }

    /**
     * The fragment currently shown. It is null before the first switch, and in that case nothing
     * is hidden.
     */
    private Fragment mContent;

    public void changeFragment(Fragment targetFragment, int id, Bundle bundle) {
        if (bundle != null) {
            targetFragment.setArguments(bundle);
        }
        // Selecting the fragment that is already visible does nothing.
        if (targetFragment != null && mContent != targetFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The first use adds the fragment with its class name as tag, which is the tag
            // initView looks for after recreation; later uses only show it.
            if (!targetFragment.isAdded()) {
                if (mContent != null) {
                    // commitAllowingStateLoss lets the switch go through even after the activity
                    // state has been saved, though that change may then be lost on restore.
                    transaction.hide(mContent).add(id, targetFragment, targetFragment.getClass().getName()).commitAllowingStateLoss();
                } else {
                    transaction.add(id, targetFragment, targetFragment.getClass().getName()).commitAllowingStateLoss();
                }
            } else {
                if (mContent != null) {
                    transaction.hide(mContent).show(targetFragment).commitAllowingStateLoss();
                } else {
                    transaction.show(targetFragment).commitAllowingStateLoss();
                }
            }
            mContent = targetFragment;
        }
    }
}
