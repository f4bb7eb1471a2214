package com.valratro.aqa.ui.shop;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAdyenPurchaseItemBinding;
import com.valratro.aqa.databinding.ListPurchaseGroupBinding;
import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.domain.contracts.helpers.AdyenMethodRequest;
import com.valratro.aqa.services.AppPreferences_Factory;
import com.valratro.aqa.services.FortunicaApi;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ServiceModule;
import com.valratro.aqa.services.ServiceModule_ProvidesOkHttpClientFactory;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	private static void layout(RecyclerView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	/**
	 * The shop once its groups have arrived, laid out so every row exists.
	 */
	private static RecyclerView groups(ShopActivity activity) {
		RecyclerView groups = activity.findViewById(R.id.purchase_items_list);
		waitFor(() -> groups.getAdapter().getItemCount() > 0);
		layout(groups);
		return groups;
	}

	private static ListPurchaseGroupBinding group(RecyclerView groups, int position) {
		return ((PurchaseGroupAdapter.PurchaseGroupViewHolder) groups.findViewHolderForAdapterPosition(position)).binding;
	}

	private static ListAdyenPurchaseItemBinding item(ListPurchaseGroupBinding group, int position) {
		ListAdyenPurchaseItemBinding item = ((ShopAdapter.ShopItemSmallViewHolder) group.items.findViewHolderForAdapterPosition(position)).binding;
		item.executePendingBindings();
		return item;
	}

	@Test
	public void showsTheShopGroupsWithTheirItems() {
		RecyclerView groups = groups(Robolectric.buildActivity(ShopActivity.class).setup().get());

		assertEquals(2, groups.getAdapter().getItemCount());
		ListPurchaseGroupBinding credits = group(groups, 0);
		assertEquals("Question credits", credits.title.getText().toString());
		assertEquals("Ask our advisors", credits.subTitle.getText().toString());
		assertEquals(3, credits.items.getAdapter().getItemCount());
		assertEquals(2, group(groups, 1).items.getAdapter().getItemCount());

		ListAdyenPurchaseItemBinding three = item(credits, 1);
		assertEquals("3 private questions", three.numberOfQuestions.getText().toString());
		assertEquals("€12.99", three.btnPurchase.getText().toString());
		assertEquals(View.VISIBLE, three.discount.getVisibility());
		assertEquals("€14.97", three.discount.getText().toString());
		// A base price equal to the price is no discount.
		assertEquals(View.GONE, item(credits, 0).discount.getVisibility());
	}

	@Test
	public void declinedPaymentIsReportedWithTheServersMessage() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		AvailablePaymentMethod card = AppBackend.get(api.availablePaymentMethods()).get(0);
		assertEquals("creditcard", card.getIdentifier());
		// Stored the way the card form stores it; the form's encryption is not under test here.
		Context context = RuntimeEnvironment.getApplication();
		FortunicaApi fortunicaApi = ServiceModule.providesFortunicaApi(ServiceModule_ProvidesOkHttpClientFactory
				.proxyProvidesOkHttpClient(context, AppPreferences_Factory.create(() -> context).get()));
		AppBackend.get(fortunicaApi.addPaymentMethod(new AdyenMethodRequest(
				new AdyenMethodRequest.Adyen("encrypted card", "", "GB"), card.getId(), "VISA 1111")));
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();

		item(group(groups(shop), 0), 0).btnPurchase.performClick();
		ShadowActivity.IntentForResult payment = shadowOf(shop).getNextStartedActivityForResult();
		assertEquals(DummyPaymentActivity.class.getName(), payment.intent.getComponent().getClassName());

		DummyPaymentActivity paymentActivity = Robolectric.buildActivity(DummyPaymentActivity.class, payment.intent).setup().get();
		waitFor(() -> paymentActivity.findViewById(R.id.btn_ok) != null && paymentActivity.findViewById(R.id.btn_ok).isEnabled());
		paymentActivity.findViewById(R.id.btn_ok).performClick();
		waitFor(paymentActivity::isFinishing);
		Intent result = shadowOf(paymentActivity).getResultIntent();
		shadowOf(shop).receiveResult(payment.intent, shadowOf(paymentActivity).getResultCode(), result);

		assertTrue(shop.isFinishing());
		assertEquals(DummyPaymentActivity.RESULT_FAILED, shadowOf(shop).getResultCode());
		assertEquals("The payment was declined", shadowOf(shop).getResultIntent().getStringExtra(DummyPaymentActivity.ERROR_MESSAGE));
	}
}
