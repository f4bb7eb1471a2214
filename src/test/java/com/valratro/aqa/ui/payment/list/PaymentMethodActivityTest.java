package com.valratro.aqa.ui.payment.list;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodActivityTest {

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	private static RecyclerView laidOut(RecyclerView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static View row(PaymentMethodActivity activity, int position) {
		return laidOut(activity.findViewById(R.id.payment_methods)).findViewHolderForAdapterPosition(position).itemView;
	}

	private static int count(PaymentMethodActivity activity) {
		return ((RecyclerView) activity.findViewById(R.id.payment_methods)).getAdapter().getItemCount();
	}

	private static boolean isDefault(PaymentMethodActivity activity, int position) {
		return ((CheckBox) row(activity, position).findViewById(R.id.payment_check)).isChecked();
	}

	@Test
	public void methodIsAddedMadeDefaultAndDeleted() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		ActivityController<PaymentMethodActivity> controller = Robolectric.buildActivity(PaymentMethodActivity.class).setup();
		PaymentMethodActivity activity = controller.get();
		waitFor(() -> activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

		// Added through the add screen: PayPal needs no form.
		activity.findViewById(R.id.btn_add_payment_method).performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddPaymentMethodActivity.class.getName(), add.getComponent().getClassName());
		AddPaymentMethodActivity addActivity = Robolectric.buildActivity(AddPaymentMethodActivity.class, add).setup().get();
		RecyclerView available = addActivity.findViewById(R.id.payment_methods);
		waitFor(() -> available.getAdapter().getItemCount() == 2);
		View paypal = laidOut(available).findViewHolderForAdapterPosition(1).itemView;
		assertEquals("PayPal", ((TextView) paypal.findViewById(R.id.payment_text)).getText().toString());
		paypal.performClick();
		waitFor(addActivity::isFinishing);

		// A second method, so there is one to make default.
		AvailablePaymentMethod paypalMethod = AppBackend.get(api.availablePaymentMethods()).get(1);
		AppBackend.get(api.addPaypal(paypalMethod.getId(), "PayPal business"));
		controller.pause().resume();
		waitFor(() -> count(activity) == 2);
		assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
		assertTrue(isDefault(activity, 0));

		row(activity, 1).findViewById(R.id.payment_check).performClick();
		waitFor(() -> isDefault(activity, 1));
		assertFalse(isDefault(activity, 0));
		assertTrue(AppBackend.get(api.paymentMethods()).get(1).isDefault());

		row(activity, 0).findViewById(R.id.more).performClick();
		Dialog confirmation = ShadowDialog.getLatestDialog();
		confirmation.findViewById(R.id.btn_ok).performClick();
		waitFor(() -> count(activity) == 1);
		assertEquals("PayPal business", ((TextView) row(activity, 0).findViewById(R.id.payment_text)).getText().toString());
		List<AddedPaymentMethod> left = AppBackend.get(api.paymentMethods());
		assertEquals(1, left.size());
		assertTrue(left.get(0).isDefault());
	}
}
