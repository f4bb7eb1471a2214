/*
 * Runs the shop screen: it loads purchase groups and the user's balances through ShopViewModel and
 * shows them in a PurchaseGroupAdapter. In-app items are bought through the BillingProcessor. A
 * tapped item goes to a store purchase, to a login screen whose result restarts the purchase, or
 * to the host activity's listener. After the store reports a purchase, the receipt is verified on
 * the server, the product is consumed and the list is fetched again. Subscriptions live from
 * onResume to onPause, and the billing processor lives from onCreate to onDestroy.
 */
package com.valratro.aqa.ui.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.FragmentShopBinding;
import com.valratro.aqa.domain.PurchaseItem;
import com.valratro.aqa.domain.QuestionType;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.contracts.PurchaseItemsGroup;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.web.WebActivity;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import retrofit2.HttpException;

public class ShopFragment extends Fragment implements BillingProcessor.IBillingHandler, OnPurchaseItemClicked {
    public static final String TAG = "ShopFragment";
    /**
     * Host activity's listener, set in onAttach only when the activity implements the interface
     * and cleared in onDetach, so every use checks it for null.
     */
    private OnPurchaseItemClicked onPurchaseItemClicked;
    private PurchaseGroupAdapter adapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ShopViewModel viewModel;
    private FragmentShopBinding binding;
    private BillingProcessor bp;
    /**
     * Non-cancelable dialog shown while purchaseProgress reports true, that is, while a receipt is
     * being verified.
     */
    private ProgressDialog purchaseDialog;
    /**
     * Stored on each in-app selection so onActivityResult can restart the purchase after login and
     * the purchase analytics event can include the item's adjustToken().
     */
    private PurchaseItem selectedPurchaseItem;
    private final static int PURCHASE_AUTH_REQUEST = 2;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    IAnalyticsService analyticsService;

    @Inject
    ISettings settings;

    public static ShopFragment instance() {
        return new ShopFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModelFactory is already set here because onAttach injects the fields before onCreate
        // runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopViewModel.class);
        // Passing this as the listener sends every item tap to onPurchaseItemSelected below.
        adapter = new PurchaseGroupAdapter(getContext(), this);
        analyticsService.trackAppBoyEvent("Shop Viewed");
        bp = new BillingProcessor(getContext(),
                "YOUR_GOOGLE_PLAY_LICENSE_KEY",
                this);

        purchaseDialog = new ProgressDialog(getContext());
        purchaseDialog.setMessage(getString(R.string.processing_payment_order));
        purchaseDialog.setCancelable(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The billing processor sees every result first so it can finish its purchase flow; the
        // login request code is checked afterwards.
        bp.handleActivityResult(requestCode, resultCode, data);

        // Login succeeded, so the purchase deferred in onPurchaseItemSelected now starts for the
        // stored item.
        if (requestCode == PURCHASE_AUTH_REQUEST && resultCode == Activity.RESULT_OK) {
            bp.purchase(getActivity(), selectedPurchaseItem.productId());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getProgress().observe(this, isLoading -> {
            // A null LiveData value counts as not loading.
            if (isLoading != null && isLoading) {
                binding.swipeRefreshLayout.setRefreshing(true);
            } else {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        viewModel.getHeaderVisible().observe(this, visible -> binding.balance.setVisibility((visible != null && visible) ? View.VISIBLE : View.GONE));
        viewModel.getError().observe(this, fortunicaError -> {
            // A null error hides the panel; the view model sets null after each successful load.
            if (fortunicaError == null) {
                binding.error.setVisibility(View.GONE);
            } else {
                binding.error.setVisibility(View.VISIBLE);
                binding.errorImg.setImageResource(fortunicaError.getImage());
                binding.errorMsg.setText(fortunicaError.getUserMessage());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Fields are injected here, before onCreate reads viewModelFactory and analyticsService.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnPurchaseItemClicked) {
            onPurchaseItemClicked = (OnPurchaseItemClicked) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onPurchaseItemClicked = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // purchaseProgress is a BehaviorSubject, so subscribing replays its current value and the
        // dialog matches any verification still running when the screen resumes.
        compositeDisposable.add(viewModel.purchaseProgress()
                .subscribe(purchasing -> {
                    if (purchasing) {
                        purchaseDialog.show();
                    } else {
                        purchaseDialog.dismiss();
                    }
                }));
        // Items and balances are reloaded on every resume.
        fetch();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes the dialog subscription along with any pending fetch or verification, so their
        // callbacks do not touch the views while paused.
        compositeDisposable.clear();
        // Dismissed here because the cleared subscription can no longer hide it.
        purchaseDialog.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.purchaseItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.purchaseItemsList.setAdapter(adapter);
        // Pull to refresh runs the same fetch that onResume runs.
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetch);
        binding.info.setOnClickListener((view2) -> {
            WebActivity.show(getContext(), getString(R.string.packageInfoTitle), getString(R.string.packageInfoLink));
        });
    }

    private void fetch() {
        // Each fetch adds a new subscription to the composite; earlier ones remain until they
        // finish or onPause clears them.
        compositeDisposable.add(viewModel.items()
                .map(pair -> {
                    // Replace in-app item prices with the store's listing details
                    for (final PurchaseItemsGroup group : pair.first) {
                        for (PurchaseItem item : group.getPurchaseItems()) {
                            // Only in-app items change, and only once the billing processor is
                            // initialized. For a listing whose priceValue is 4.99, the price
                            // becomes the string "4.99" with the listing's currency.
                            if (item.isInAppPurchase() && bp.isInitialized()) {
                                final SkuDetails purchaseListingDetails = bp.getPurchaseListingDetails(item.productId());
                                if (purchaseListingDetails != null) {
                                    item.setCurrency(purchaseListingDetails.currency);
                                    item.setPrice(String.valueOf(purchaseListingDetails.priceValue));
                                }
                                // The base price is cleared for every in-app item, even when no
                                // listing details were found.
                                item.setBasePrice(null);
                            }
                        }
                    }
                    return pair;
                })
                .subscribe(pair -> {
                    // The adapter receives the new groups and is then told to redraw everything.
                    adapter.setData(pair.first);
                    adapter.notifyDataSetChanged();
                    // The user is null when logged out or when the view model replaced a failed
                    // load, and in those cases the counters keep their previous text.
                    if (pair.second != null) {
                        final User user = pair.second;
                        binding.privateCount.setText(getString(R.string.counterPrivate, user.getBalanceAmount(QuestionType.PRIVATE)));
                        binding.publicCount.setText(getString(R.string.counterPublic, user.getBalanceAmount(QuestionType.PUBLIC)));
                    }
                }, error -> {
                }));
    }

    @Override
    public void onDestroy() {
        // Releases the billing processor created in onCreate.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(@NonNull String skuId, @Nullable TransactionDetails details) {
        // The listing details supply price and currency both for server verification and for the
        // analytics events.
        final SkuDetails purchaseListingDetails = bp.getPurchaseListingDetails(skuId);
        compositeDisposable.add(viewModel.verifyInApp(details, purchaseListingDetails)
                .subscribe(() -> {
                    // Consumed only after the server accepts the receipt, so the same product can
                    // be bought again; fetch then refreshes the balances.
                    bp.consumePurchase(skuId);
                    if (selectedPurchaseItem != null) {
                        // The event needs the stored item's adjustToken(), so it is skipped when
                        // no item was stored.
                        analyticsService.trackInAppPurchase(purchaseListingDetails.currency, purchaseListingDetails.priceValue,
                                skuId,
                                selectedPurchaseItem.adjustToken());
                    }
                    fetch();
                }, error -> {
                    analyticsService.trackInAppPurchaseFailed(purchaseListingDetails.currency, skuId,
                            purchaseListingDetails.priceValue,
                            "");
                    // 409: purchase already registered on the server, so consume it locally
                    if ((error instanceof HttpException) && ((HttpException) error).code() == 409) {
                        bp.consumePurchase(skuId);
                    }
                }));
    }

    @Override
    public void onPurchaseItemSelected(@NonNull PurchaseItem purchaseItem) {
        // In-app items require a login first; other items go straight to the host activity.
        if (purchaseItem.isInAppPurchase()) {
            this.selectedPurchaseItem = purchaseItem;
            if (settings.isLoggedIn()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // A logged-in user picks a payment method: index 0 starts a store purchase here,
                // index 1 hands the item to the host listener, and any other index does nothing.
                builder.setTitle(String.format("%s %s", getString(R.string.buy), purchaseItem.getTitle()))
                        .setItems(R.array.choosePaymentMethods,
                                (dialog, which) -> {
                                    switch (which) {
                                        case 0:
                                            bp.purchase(getActivity(), purchaseItem.productId());
                                            break;
                                        case 1:
                                            if (onPurchaseItemClicked != null) {
                                                onPurchaseItemClicked.onPurchaseItemSelected(purchaseItem);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                });
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                builder.show();
            } else {
                // Not logged in: the login screen reports back with PURCHASE_AUTH_REQUEST, and
                // onActivityResult then starts the store purchase.
                AuthenticationOptionActivity.showForResult(getContext(), this, PURCHASE_AUTH_REQUEST);
            }
        } else if (onPurchaseItemClicked != null) {
            onPurchaseItemClicked.onPurchaseItemSelected(purchaseItem);
        }
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }
}
