/*
 * Tests the shop section's list of credit packages by group and where each purchase leads: a store
 * product offered through a chooser dialog, checkout on DummyPaymentActivity, and a sign-in gate
 * for signed-out buyers. The backend starts once for the whole class, so all three tests share its
 * state, while every test launches the app again. The Shop helpers open the list from the main
 * activity and reach the bindings of groups and items.
 */
package com.valratro.aqa.ui.shop;

import static com.valratro.aqa.testing.Shop.group;
import static com.valratro.aqa.testing.Shop.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAdyenPurchaseItemBinding;
import com.valratro.aqa.databinding.ListPurchaseGroupBinding;
import com.valratro.aqa.domain.PurchaseItem;
import com.valratro.aqa.domain.QuestionType;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.Shop;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/**
 * Job: the shop section lists the credit packages by group; a store product goes to the store's
 * billing library (unpaid here), any other item to checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

	/**
	 * Static because BeforeClass and AfterClass methods are static and share it across all tests.
	 */
	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	@Test
	public void shopListsPackagesByGroupAndSendsStoreProductsToTheStoreAndOthersToCheckout() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();

		RecyclerView groups = Shop.open(main);

		assertEquals(2, groups.getAdapter().getItemCount());
		ListPurchaseGroupBinding credits = group(groups, 0);
		assertEquals("Question credits", credits.title.getText().toString());
		assertEquals("Ask our advisors", credits.subTitle.getText().toString());
		assertEquals(3, credits.items.getAdapter().getItemCount());
		ListAdyenPurchaseItemBinding three = item(credits, 1);
		assertEquals("3 private questions", three.numberOfQuestions.getText().toString());
		assertEquals("€12.99", three.btnPurchase.getText().toString());
		// The discount label holds the crossed-out base price, shown next to the lower price on
		// the purchase button.
		assertEquals("€14.97", three.discount.getText().toString());
		// A base price equal to the price is no discount.
		assertEquals(View.GONE, item(credits, 0).discount.getVisibility());
		// Signed in, the balance view is visible; the signed-out test checks it is GONE.
		assertEquals(View.VISIBLE, main.findViewById(R.id.balance).getVisibility());

		// The store product: Google Play is offered, and the billing library sells nothing here.
		ListPurchaseGroupBinding offers = group(groups, 1);
		assertEquals(2, offers.items.getAdapter().getItemCount());
		// peek does not consume the queue, so the same object can be compared after the click.
		ShadowActivity.IntentForResult before = shadowOf(main).peekNextStartedActivityForResult();
		item(offers, 1).btnPurchase.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// assertSame proves that picking option 0 started no activity for result.
		assertSame(before, shadowOf(main).peekNextStartedActivityForResult());
		// The store path added no private credits to the user.
		assertEquals(0, (int) AppBackend.get(api.user().singleOrError()).getBalanceAmount(QuestionType.PRIVATE));

		// Group 0, item 1 leads to checkout carrying the package chosen.
		ShadowActivity.IntentForResult checkout = Shop.buy(main, groups, 0, 1);
		PurchaseItem chosen = checkout.intent.getParcelableExtra("purchaseItem");
		assertEquals("credits.private.3", chosen.productId());
	}

	@Test
	public void storeProductPaidWithAnotherMethodGoesToCheckout() {
		AppBackend.signUp(AppBackend.api(), AppBackend.prefs());
		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		RecyclerView groups = Shop.open(main);

		item(group(groups, 1), 1).btnPurchase.performClick();
		// Option 1 in the same dialog is the other payment method, which goes to checkout instead.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

		PurchaseItem chosen = Shop.started(main, DummyPaymentActivity.class).intent.getParcelableExtra("purchaseItem");
		assertEquals("credits.private.5", chosen.productId());
	}

	@Test
	public void signedOutBuyerSignsInFirstThenReachesCheckout() {
		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		RecyclerView groups = Shop.open(main);
		assertEquals(View.GONE, main.findViewById(R.id.balance).getVisibility());

		item(group(groups, 0), 0).btnPurchase.performClick();
		ShadowActivity.IntentForResult signIn = Shop.started(main, AuthenticationOptionActivity.class);
		AppBackend.signUp(AppBackend.api(), AppBackend.prefs());
		// Signing up through the API first lets the OK result carry on to checkout for the item
		// clicked before.
		shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, null);

		PurchaseItem chosen = Shop.started(main, DummyPaymentActivity.class).intent.getParcelableExtra("purchaseItem");
		assertEquals("credits.private.1", chosen.productId());
	}
}
