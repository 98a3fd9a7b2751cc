/*
 * Sets the activity layout and puts a ManualEvseIdInputFragment, built with true, into the
 * fragment container.
 */
package com.eltetix.laadpalen.ui.activity;

import android.os.Bundle;

import app.core.LayoutIds2;
import app.core.ViewIds;
import app.fenvovio.ManualEvseIdInputFragment;

public final class ManualEvseIdInputActivity extends Hilt_ManualEvseIdInputActivity {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutIds2.activityManualEvseIdInput);
		// On recreation the fragment manager restores the earlier fragment, so replacing only on
		// first creation avoids swapping in a fresh one.
		if (bundle == null) {
			getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer,
					ManualEvseIdInputFragment.FactorySupplier.newInstance(true))
					.commit();
		}
	}
}
