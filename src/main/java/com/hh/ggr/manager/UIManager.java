package com.hh.ggr.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class UIManager
{

	public static final String TAG = "UIManager";


	/**
	 * Created once per process, so mContent is the last fragment shown through any activity.
	 */
	private static UIManager instance = new UIManager();

	private Fragment mContent;



	private UIManager()
	{
	}


	public static UIManager getInstance()
	{
		return instance;
	}


	public void changeFragment(FragmentActivity context, Fragment targetFragment, int containerId, Bundle bundle)
	{
		if (null != bundle)
		{
			targetFragment.setArguments(bundle);
		}

		// Selecting the fragment that is already current does nothing.
		if(targetFragment==null||mContent==targetFragment) {
			return;
		}

		// if the target fragment is not added, add it one time. if it has been added already,show it
		FragmentManager fragmentManager=context.getSupportFragmentManager();
		if (mContent != null && mContent.getFragmentManager() != fragmentManager) mContent = null; // current fragment belongs to another or destroyed activity
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Each fragment is added only once. Later switches just hide and show it, so its view and
		// state survive.
		if (!targetFragment.isAdded()) {

			if (mContent != null) {
				// commitAllowingStateLoss does not throw after the activity saved its state, but
				// the change can be lost when that state is restored.
				transaction.hide(mContent).add(containerId, targetFragment) // add targetFragment
						.commitAllowingStateLoss();
			} else {
				transaction.add(containerId, targetFragment) // add targetFragment
						.commitAllowingStateLoss();
			}

		} else {
			if (mContent!= null) {
				transaction.hide(mContent).show(targetFragment).commitAllowingStateLoss(); // show targetFragment
			}else{
				transaction.show(targetFragment).commitAllowingStateLoss(); // show targetFragment
			}
		}
		mContent = targetFragment;

	}

}
