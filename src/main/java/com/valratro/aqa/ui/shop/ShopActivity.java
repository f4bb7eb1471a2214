package com.valratro.aqa.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.PurchaseItem;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * Hosts ShopFragment. Items the fragment does not sell through Google Play are paid on
 * DummyPaymentActivity, signing in first when needed. The caller gets RESULT_OK once an item is
 * paid, or DummyPaymentActivity.RESULT_FAILED with its optional ERROR_MESSAGE extra; a cancelled
 * payment leaves the shop open.
 */
public class ShopActivity extends BaseActivity implements OnPurchaseItemClicked {

    private static final int PAYMENT_REQUEST = 1;
    private static final int AUTH_REQUEST = 2;

    @Inject ISettings appPreferences;
    @Inject IAnalyticsService analyticsService;

    private PurchaseItem selectedPurchaseItem;

    /**
     * Starts through the fragment, so the result goes to that fragment's onActivityResult.
     */
    public static void showForResult(@NonNull Context context, @NonNull Fragment fragment, int requestCode) {
        Intent intent = new Intent(context, ShopActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.screen_name_shop);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ShopFragment.instance(), ShopFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop;
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected BaseController getController() {
        return null;
    }

    @Override
    public void onPurchaseItemSelected(@NonNull PurchaseItem purchaseItem) {
        selectedPurchaseItem = purchaseItem;
        analyticsService.trackAddToCart(purchaseItem.currency(), new BigDecimal(purchaseItem.price()), purchaseItem.productId());
        if (appPreferences.isLoggedIn()) {
            DummyPaymentActivity.show(this, purchaseItem, PAYMENT_REQUEST);
        } else {
            appPreferences.setBuyPackage(true);
            AuthenticationOptionActivity.showForResult(this, AUTH_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super hands the results of requests the fragment started back to the fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTH_REQUEST && resultCode == Activity.RESULT_OK && selectedPurchaseItem != null) {
            DummyPaymentActivity.show(this, selectedPurchaseItem, PAYMENT_REQUEST);
        } else if (requestCode == PAYMENT_REQUEST
                && (resultCode == Activity.RESULT_OK || resultCode == DummyPaymentActivity.RESULT_FAILED)) {
            // The payment screen's result, with its ERROR_MESSAGE extra, goes on to the caller as is.
            setResult(resultCode, data);
            finish();
        }
    }
}
