/*
 * BaseActivity variant that skips the stored background in onCreate and onResume.
 */
package com.valratro.aqa.ui.common;

public abstract class BaseDialogActivity extends BaseActivity {
	@Override
	protected boolean shouldUseBackground() {
		return false;
	}
}
