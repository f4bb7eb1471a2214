/*
 * BaseView that also exposes its hosting FragmentActivity.
 */
package com.valratro.aqa.ui.common;

import android.support.v4.app.FragmentActivity;

public interface BaseImageFetcherView extends BaseView{
	FragmentActivity getActivity();
}
