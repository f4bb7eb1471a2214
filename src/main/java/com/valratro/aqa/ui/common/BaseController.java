/*
 * Base presenter holding a weak reference to its view and a Context. setView calls init only for a
 * non-null view.
 */
package com.valratro.aqa.ui.common;

import android.content.Context;

import java.lang.ref.WeakReference;

public class BaseController<T extends BaseView> {
	private WeakReference<T> viewReference;
	protected Context context;

	public Context getContext(){
		return context;
	}

	public void setContext(Context context){
		this.context = context;
	}

	public void setView(T view){
		viewReference = new WeakReference<T>(view);
		if(view != null){
			init();
		}
	}

	protected void init(){};

	/**
	 * Returns null when no view was set, when the view has been collected, or when it is
	 * finishing, so callers can skip UI work.
	 */
	protected T getAssignedView(){
		if(viewReference == null){
			return null;
		}
		else{
			T view = viewReference.get();
			if(view == null){
				return null;
			}
			else{
				return view.isFinishing() ? null : view;
			}
		}
	}
}
