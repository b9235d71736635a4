/*
 * Shows two image buttons that both open SettledActivity. The worker image passes a "type" extra
 * of 2 and the company image passes 1, and SettledActivity reads that extra to choose which form
 * it shows first.
 */
package com.hh.ggr.ui.join;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseFragment;

public class JoinFragment extends BaseFragment {

    @BindView(R.id.settled_worker)
    ImageView settledWorker;
    @BindView(R.id.settled_company)
    ImageView settledCompany;

    @Override
    protected void initView(View view) {
        // Binds the fields and the @OnClick handler against the view passed in, so both images
        // must exist in fragment_join.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_join;
    }


    @OnClick({R.id.settled_worker, R.id.settled_company})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.settled_worker:
                intent = new Intent(getActivity(), SettledActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.settled_company:
                intent = new Intent(getActivity(), SettledActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }
}
