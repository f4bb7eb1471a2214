package com.valratro.aqa.testing;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAdyenPurchaseItemBinding;
import com.valratro.aqa.databinding.ListPurchaseGroupBinding;
import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Test support: the shop as a user reaches it (the main screen's shop section), its rows, the
 * checkout it opens, and payment methods a client saved before through the app's API.
 */
public final class Shop {

	public static final String CARD_NUMBER = "4111111111111111";

	private Shop() {
	}

	/**
	 * Opens the shop section from the bottom bar and returns its groups once they have arrived.
	 */
	public static RecyclerView open(FortunicaActivity main) {
		main.findViewById(R.id.sectionShop).performClick();
		return groups(main);
	}

	public static RecyclerView groups(Activity activity) {
		waitFor(() -> activity.findViewById(R.id.purchase_items_list) != null);
		RecyclerView groups = activity.findViewById(R.id.purchase_items_list);
		waitFor(() -> groups.getAdapter().getItemCount() > 0);
		return laidOut(groups);
	}

	public static ListPurchaseGroupBinding group(RecyclerView groups, int position) {
		return DataBindingUtil.getBinding(groups.findViewHolderForAdapterPosition(position).itemView);
	}

	public static ListAdyenPurchaseItemBinding item(ListPurchaseGroupBinding group, int position) {
		ListAdyenPurchaseItemBinding item = DataBindingUtil.getBinding(
				laidOut(group.items).findViewHolderForAdapterPosition(position).itemView);
		item.executePendingBindings();
		return item;
	}

	/**
	 * Taps an item's buy button and returns the checkout it started from the given activity.
	 */
	public static ShadowActivity.IntentForResult buy(Activity host, RecyclerView groups, int group, int item) {
		item(group(groups, group), item).btnPurchase.performClick();
		return started(host, DummyPaymentActivity.class);
	}

	/**
	 * Waits until the given activity has started the screen (latest first) and returns its start.
	 */
	public static ShadowActivity.IntentForResult started(Activity from, Class<? extends Activity> screen) {
		waitFor(() -> {
			ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
			return next != null && screen.getName().equals(next.intent.getComponent().getClassName());
		});
		return shadowOf(from).getNextStartedActivityForResult();
	}

	/**
	 * Starts the checkout and waits for its review of the item with the default method.
	 */
	public static DummyPaymentActivity checkout(Intent intent) {
		DummyPaymentActivity checkout = Robolectric.buildActivity(DummyPaymentActivity.class, intent).setup().get();
		waitFor(() -> checkout.findViewById(R.id.btn_ok) != null && checkout.findViewById(R.id.btn_ok).isEnabled());
		return checkout;
	}

	public static void addCard(IApiService api) {
		AvailablePaymentMethod card = method(api, "creditcard");
		AppBackend.get(api.addCreditCard(card, CARD_NUMBER, "Ann Smith", "737", "DE", 2030, 12, null));
	}

	public static void addPaypal(IApiService api) {
		AvailablePaymentMethod paypal = method(api, "paypal");
		AppBackend.get(api.addPaypal(paypal.getId(), paypal.getName()));
	}

	private static AvailablePaymentMethod method(IApiService api, String identifier) {
		List<AvailablePaymentMethod> methods = AppBackend.get(api.availablePaymentMethods());
		for (AvailablePaymentMethod method : methods) {
			if (identifier.equals(method.getIdentifier())) {
				return method;
			}
		}
		throw new AssertionError("No " + identifier + " method offered");
	}

	/**
	 * Whether the app's analytics logged the event with these values, in this order.
	 */
	public static boolean tracked(String event) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			if (item.msg.endsWith(" " + event)) {
				return true;
			}
		}
		return false;
	}

	public static <T extends View> T laidOut(T view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 4000);
		return view;
	}
}
