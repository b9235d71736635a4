/*
 * Adds and removes fragments in one transaction per pager update. instantiateItem and destroyItem
 * queue work on a transaction started on first use, and finishUpdate commits it immediately. No
 * fragment is kept or reattached, so each instantiation asks getItem for a new one. setPrimaryItem
 * tracks the fragment on show, so that only it has its menu and user-visible hint turned on.
 */
package com.hh.ggr.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment pager whose pages are made afresh by getItem each time they are instantiated and
 * removed when destroyed, so returning POSITION_NONE from getItemPosition rebuilds them.
 */
public abstract class GroupFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * The open transaction for the current update; null after finishUpdate commits it.
     */
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public GroupFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        // New pages start with menu and hint off until setPrimaryItem selects one.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.remove((Fragment) object);
        // Forgets a destroyed primary fragment, so a later setPrimaryItem does not touch it.
        if (object == primaryItem) {
            primaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits now rather than scheduling, and allows state loss, so the commit does not
            // throw after state is saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by the fragment's view, so a page matches only once that view exists.
        return ((Fragment) object).getView() == view;
    }
}
