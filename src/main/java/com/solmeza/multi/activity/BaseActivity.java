/*
 * Shared FragmentActivity base that also acts as a View.OnClickListener; onCreate only delegates,
 * and onClick does nothing unless a subclass overrides it.
 */
package com.solmeza.multi.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}



	@Override
	public void onClick(View v) {

	}

}
