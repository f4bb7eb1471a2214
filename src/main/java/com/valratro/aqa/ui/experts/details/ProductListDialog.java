/*
 * Shows product sections in a bottom sheet that opens fully expanded, and hands the tapped product
 * to a view model shared with the host activity. instance puts the sections into the fragment
 * arguments. onAttach injects the adapter and the view-model factory. onCreate fills the adapter
 * and fetches the activity-scoped AdvisorProfileViewModel, and onViewCreated attaches the adapter
 * to the list. A product tap calls selectProduct on that view model and then dismisses the dialog.
 */
package com.valratro.aqa.ui.experts.details;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.DialogProductListBinding;
import com.valratro.aqa.domain.ProductListItem;
import com.valratro.aqa.domain.contracts.ProductListResponse;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProductListDialog extends BottomSheetDialogFragment implements ProductListAdapter.OnProductClicked {

	public static final String TAG = "ProductListDialog";
	/**
	 * Bundle key under which instance stores the section list and onCreate reads it back.
	 */
	private static final String PRODUCT_LIST = "productList";
	private AdvisorProfileViewModel viewModel;
	private DialogProductListBinding binding;
	@Inject
	ProductListAdapter adapter;
	@Inject
	ViewModelProvider.Factory viewModelFactory;

	/**
	 * The list goes through arguments rather than a constructor, so the framework can rebuild the
	 * dialog with the same list after recreation.
	 */
	public static ProductListDialog instance(@NonNull ArrayList<ProductListResponse.ProductSection> productList) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(PRODUCT_LIST, productList);
		ProductListDialog dialog = new ProductListDialog();
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		// Injection runs before super.onAttach so adapter and viewModelFactory are set before
		// onCreate uses them.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransparentBottomSheet);
		Bundle arguments = getArguments();
		adapter.setOnProductClicked(this);
		// Without the argument no sections are added and the adapter is not notified.
		if (arguments != null && arguments.containsKey(PRODUCT_LIST)) {
			adapter.add(arguments.getParcelableArrayList(PRODUCT_LIST));
			adapter.notifyDataSetChanged();
		}
		// Scoping by the activity rather than this fragment yields the same view model the
		// activity and its other fragments get. A selection made here is therefore still visible
		// after the dialog is gone.
		viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AdvisorProfileViewModel.class);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_product_list, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.products.setAdapter(adapter);
		/*
		This is for being able to expand it programmatically.
		 */
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Runs after a layout pass, when the dialog's internal sheet container can be
				// found. The listener then removes itself, so the sheet is forced to expanded only
				// once and not on every later layout.
				FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(android.support.design.R.id.design_bottom_sheet);
				BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	@Override
	public void onProductClicked(@NonNull ProductListItem item) {
		viewModel.selectProduct(item);
		dismiss();
	}
}
