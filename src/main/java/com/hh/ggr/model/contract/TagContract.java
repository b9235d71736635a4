/*
 * Declares the callbacks for the tag joining and tag managing views, both extending
 * BaseViewI<BaseBean>.
 */
package com.hh.ggr.model.contract;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseViewI;
import com.hh.ggr.ui.mine.bean.MineTagBean;
import com.hh.ggr.ui.tag.bean.AllTagBean;
import com.hh.ggr.ui.tag.bean.SearchTagBean;

import java.util.List;

public interface TagContract {

    interface JoinTagView extends BaseViewI<BaseBean> {

        void showMineTagSuccess(MineTagBean file);

        /**
         * Takes no argument, so the view learns only that the deletion succeeded.
         */
        void deleteTagSuccsess();
    }

    interface ManageTagView extends BaseViewI<BaseBean> {

        void showAllTagSuccess(List<AllTagBean.ChildBean> file);


        void showAllTagErr(String msg);

        void showSearchSuccess(List<SearchTagBean> file);

    }

}
