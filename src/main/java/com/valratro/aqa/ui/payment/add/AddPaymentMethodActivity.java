/*
 * Lists the payment methods a user can add and routes the chosen one: credit cards open
 * AddCardActivity for a result, and PayPal is added directly through the view model. Both paths
 * end by returning RESULT_OK to the caller and finishing. Subscriptions are made in onResume and
 * cleared in onPause, so every return to the screen re-observes progress and re-fetches the list;
 * swipe-to-refresh calls the same fetch.
 */
package com.valratro.aqa.ui.payment.add;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityAddPaymentMethodBinding;
import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.services.FortunicaApiService;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.ui.common.MessageDialog;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddPaymentMethodActivity extends AppCompatActivity
		implements AddPaymentMethodAdapter.OnPaymentMethodSelected {

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	private ActivityAddPaymentMethodBinding binding;
	private AddPaymentMethodAdapter adapter;
	/**
	 * Cleared, not disposed, in onPause, so it can take new subscriptions again in onResume.
	 */
	private CompositeDisposable compositeSubscription = new CompositeDisposable();
	private static final int REQUEST_CODE_ADD_CARD = 2;
	private AddPaymentMethodViewModel viewModel;

	public static void show(@NonNull Activity activity, int requestCode) {
		Intent intent = new Intent(activity, AddPaymentMethodActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidInjection.inject(this);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddPaymentMethodViewModel.class);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_payment_method);
		setSupportActionBar(binding.toolbar);
		final ActionBar actionBar = getSupportActionBar();
		getSupportActionBar().setTitle(getString(R.string.screen_name_payment_methods));
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.paymentMethods.setLayoutManager(new LinearLayoutManager(this));
		adapter = new AddPaymentMethodAdapter(this);
		adapter.setOnPaymentMethodSelected(this);
		binding.paymentMethods.setAdapter(adapter);

		binding.swipeRefreshLayout.setOnRefreshListener(this::fetch);
	}

	/**
	 * Hides the spinner and stops the swipe-refresh indicator once loading ends.
	 */
	private void observeViews() {
		compositeSubscription.add(viewModel.getProgress().subscribe(progress -> {
			binding.progress.setVisibility(progress ? View.VISIBLE : View.GONE);
			if (!progress) {
				binding.swipeRefreshLayout.setRefreshing(false);
			}
		}));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		observeViews();
		fetch();
	}

	private void fetch() {
		compositeSubscription.add(viewModel.availablePaymentMethods().subscribe(availablePaymentMethods -> {
			adapter.setData(availablePaymentMethods);
			adapter.notifyDataSetChanged();
		}, throwable -> {
			if (throwable instanceof FortunicaError) {
				// Only FortunicaError is shown, with its user message used as a string resource
				// id; other errors leave the list as it was.
				MessageDialog dialog = MessageDialog.instance(getString(((FortunicaError) throwable).getUserMessage()));
				dialog.show(getSupportFragmentManager(), "MessageDialog");
			}
		}));
	}

	@Override
	protected void onPause() {
		super.onPause();
		compositeSubscription.clear();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful card add closes this screen too and passes RESULT_OK up; a cancelled card
		// screen returns the user to the list.
		if (requestCode == REQUEST_CODE_ADD_CARD) {
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onPaymentMethodSelected(int position) {
		AvailablePaymentMethod method = adapter.getItem(position);
		// Identifiers are compared exactly; an identifier other than "creditcard" or "paypal" does
		// nothing on tap.
		if ("creditcard".equals(method.getIdentifier())) {
			AddCardActivity.show(this, REQUEST_CODE_ADD_CARD, method);
		}
		if ("paypal".equals(method.getIdentifier())) {
			compositeSubscription.add(viewModel.addPaypal(method).subscribe(() -> {
				setResult(Activity.RESULT_OK);
				finish();
			}, throwable -> {
				// Server errors show their own message; any other failure is reported with the
				// no-network message.
				if (throwable instanceof FortunicaApiService.ErrorResponse) {
					MessageDialog dialog = MessageDialog.instance(throwable.getMessage());
					dialog.show(getSupportFragmentManager(), "MessageDialog");
				} else {
					MessageDialog dialog = MessageDialog.instance(getString(R.string.noNetworkAvailabaleMessage));
					dialog.show(getSupportFragmentManager(), "MessageDialog");
				}
			}));
		}
	}
}
