/*
 * Manages the client's saved payment methods through PaymentMethodsViewModel, taken from the
 * injected factory. Each view-model call yields the refreshed list, which showMethods copies into
 * the inner adapter, and any error goes to showError as a dialog. All subscriptions share one
 * CompositeDisposable that is filled on resume and cleared on pause. Progress, empty state and
 * pending make-default or delete results therefore arrive only while the screen is in front. The
 * inner adapter is a non-static inner class, so its click handlers call makeDefault and
 * confirmDelete directly.
 */
package com.valratro.aqa.ui.payment.list;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityPaymentMethodBinding;
import com.valratro.aqa.databinding.DialogDeletePaymentBinding;
import com.valratro.aqa.databinding.ListPaymentMethodBinding;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.services.FortunicaApiService;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the client's payment methods. Checking one makes it the default, its "more" button deletes
 * it after confirmation, and the add button opens AddPaymentMethodActivity. The list is loaded on
 * every resume.
 */
public class PaymentMethodActivity extends AppCompatActivity {

	/**
	 * Request code for AddPaymentMethodActivity; when that screen closes, the list is refreshed by
	 * the reload in onResume.
	 */
	private static final int REQUEST_ADD_PAYMENT_METHOD = 1;

	@Inject
	IAnalyticsService analyticsService;

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	private PaymentMethodsViewModel viewModel;
	private ActivityPaymentMethodBinding binding;
	private PaymentMethodAdapter adapter;
	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	public static void show(@NonNull Activity activity, int requestCode) {
		Intent intent = new Intent(activity, PaymentMethodActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the ViewModelProviders call, which needs viewModelFactory to be set.
		AndroidInjection.inject(this);
		// ViewModelProviders keeps the view model across configuration changes, so a rotation
		// reuses the same instance and its progress state.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentMethodsViewModel.class);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_method);
		setSupportActionBar(binding.toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.screen_name_payment_methods));
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		adapter = new PaymentMethodAdapter();
		binding.paymentMethods.setAdapter(adapter);
		binding.btnAddPaymentMethod.setOnClickListener(v -> AddPaymentMethodActivity.show(this, REQUEST_ADD_PAYMENT_METHOD));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The views are changed inside the subscribers with no observeOn here, so these streams
		// must emit on the main thread.
		compositeDisposable.add(viewModel.getProgress().subscribe(progress -> binding.progress.setVisibility(progress ? View.VISIBLE : View.GONE)));
		compositeDisposable.add(viewModel.getEmpty().subscribe(empty -> binding.empty.setVisibility(empty ? View.VISIBLE : View.GONE)));
		compositeDisposable.add(viewModel.addedPaymentMethods().subscribe(this::showMethods, this::showError));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// clear, not dispose, so the next resume can subscribe again.
		compositeDisposable.clear();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in onCreate just finishes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showMethods(List<AddedPaymentMethod> methods) {
		adapter.setData(methods);
		adapter.notifyDataSetChanged();
	}

	private void showError(Throwable throwable) {
		// Only ErrorResponse messages are shown as they are; any other throwable, network failures
		// included, gets the generic no-network string.
		MessageDialog dialog = MessageDialog.instance(throwable instanceof FortunicaApiService.ErrorResponse
				? throwable.getMessage() : getString(R.string.noNetworkAvailabaleMessage));
		dialog.show(getSupportFragmentManager(), "MessageDialog");
	}

	private void makeDefault(AddedPaymentMethod method) {
		// Tapping the method that is already the default makes no server call. Otherwise the
		// returned list is shown in full, so each row's check follows the server's new state.
		if (!method.isDefault()) {
			compositeDisposable.add(viewModel.makePaymentMethodDefault(method).subscribe(this::showMethods, this::showError));
		}
	}

	private void confirmDelete(AddedPaymentMethod method) {
		// Inflated with a null parent because the dialog, not an existing view, will host it.
		DialogDeletePaymentBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_delete_payment, null, false);
		AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
		dialogBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
		dialogBinding.btnOk.setOnClickListener(v -> {
			dialog.dismiss();
			// The dialog is dismissed before the call. The deletion goes into compositeDisposable,
			// so pausing before it ends drops its result.
			compositeDisposable.add(viewModel.removePaymentMethod(method).subscribe(this::showMethods, this::showError));
		});
		dialog.show();
	}

	private class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodViewHolder> {
		/**
		 * The inner adapter's own copy, filled by showMethods; the click handlers index into it
		 * with the holder's adapter position.
		 */
		private List<AddedPaymentMethod> data = new ArrayList<>();

		void setData(List<AddedPaymentMethod> data) {
			this.data.clear();
			this.data.addAll(data);
		}

		@Override
		public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			ListPaymentMethodBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_payment_method, parent, false);
			PaymentMethodViewHolder holder = new PaymentMethodViewHolder(rowBinding);
			// The check box shows the server's state until the new list arrives.
			rowBinding.paymentCheck.setOnClickListener(v -> {
				AddedPaymentMethod method = data.get(holder.getAdapterPosition());
				// A check box toggles itself on click, so the model's flag is put back. For
				// example, tapping the default row's box leaves it checked instead of clearing it.
				rowBinding.paymentCheck.setChecked(method.isDefault());
				makeDefault(method);
			});
			// Tapping elsewhere on the row does the same as the check box, without the reset,
			// since the row holds no checked state.
			rowBinding.getRoot().setOnClickListener(v -> makeDefault(data.get(holder.getAdapterPosition())));
			rowBinding.more.setOnClickListener(v -> confirmDelete(data.get(holder.getAdapterPosition())));
			return holder;
		}

		@Override
		public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
			AddedPaymentMethod method = data.get(position);
			holder.binding.paymentText.setText(method.getName());
			holder.binding.paymentCheck.setChecked(method.isDefault());
		}

		@Override
		public int getItemCount() {
			return data.size();
		}
	}

	private static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
		ListPaymentMethodBinding binding;

		PaymentMethodViewHolder(ListPaymentMethodBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
