/*
 * Shows a single in-app product and runs its purchase through IabHelper. onCreate reads the
 * product id from the intent data host, derives the price text from it and shows either the buy or
 * the thanks box. A tap on buy launches the purchase flow with this activity as listener. The
 * result comes back through onActivityResult into the helper and then onIabPurchaseFinished. On
 * success the product is added to the local inventory and the boxes are refreshed.
 */
package com.meltarix.portal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.mail.mobile.android.mail.R;
import com.meltarix.portal.billing.BillingData;
import com.meltarix.portal.billing.BillingProduct;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.billing.feature.Feature;
import com.meltarix.portal.billing.feature.FeatureFlags;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.Tracker;
import com.meltarix.portal.tracking.TrackerSection;

import javax.inject.Inject;

import meltarix.portal.ColoredSnackbar;

public class BillingActivity extends BaseActivity implements View.OnClickListener,
        IabHelper.OnIabPurchaseFinishedListener, IabHelper.OnIabSetupFinishedListener,
        IabHelper.QueryInventoryFinishedListener {

    /**
     * Passed to launchPurchaseFlow; handleActivityResult uses it to recognise the purchase result
     * it should consume.
     */
    private static final int BILLING_REQUEST_CODE = 10700;

    @Inject
    BillingUserInventory localInventory;

    @Inject
    Tracker trackerHelper;

    private String productId;
    private boolean isSubscription;

    private View buyBox;
    private View thanksBox;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);

        // With the feature off the activity finishes before any layout or field is set, so nothing
        // else here may run in that case.
        if (FeatureFlags.hasFeature(Feature.INAPP_PURCHASES)) {
            // The host of the intent URI is the SKU, and a host containing "subscription" selects
            // the "subs" item type instead of "inapp" in buyProduct.
            productId = getIntent().getData().getHost();
            isSubscription = productId.contains("subscription");

            trackerHelper.callEnhancedTracker(null, TrackerSection.BILLING_PRODUCT, productId);

            setContentView(R.layout.activity_billing);

            ((View) findViewById(R.id.buy)).setOnClickListener(this);
            ((View) findViewById(R.id.back)).setOnClickListener(this);

            buyBox = findViewById(R.id.box_buy);
            thanksBox = findViewById(R.id.box_thanks);

            // initUi must run after productId is set, and updateUI must run after both boxes are
            // looked up.
            initUi();
            updateUI();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
        if (id == R.id.buy) {
            buyProduct();
        }
    }

    private void buyProduct() {
        if (isBillingSupported()) {
            trackerHelper.callEnhancedTracker(getScreenName(), TrackerSection.BILLING_BUY, productId);
            // While another async helper operation runs, the tap is ignored without any message to
            // the user.
            if (!getBillingHelper().ismAsyncInProgress()) {
                getBillingHelper().launchPurchaseFlow(this, productId, isSubscription ? "subs" : "inapp", BILLING_REQUEST_CODE,
                        this, BillingData.generateDeveloperPayload());
            }
        } else {
            trackerHelper.callEnhancedTracker(getScreenName(), TrackerSection.BILLING_NOT_SUPPORTED, productId);
            ColoredSnackbar.make(getViewForSnackbar(), R.string.billing_not_supported, Snackbar.LENGTH_LONG).show();
        }
    }

    private void initUi() {
        // The last dot-separated segment of the SKU is read as a price in cents: "adfree.299"
        // gives "299" and 2.99. A non-numeric last segment throws NumberFormatException, and "100"
        // shows as "1.0".
        final String[] splits = productId.split("\\.");
        final String priceCent = splits[splits.length - 1];
        final float priceEuro = Float.valueOf(priceCent) / 100;

        final TextView priceText = (TextView) findViewById(R.id.price_text);
        final String introString = getString(R.string.billing_intro_price, String.valueOf(priceEuro));
        priceText.setText(introString);

        final TextView subtitleText = (TextView) findViewById(R.id.subtitle_text);
        if (isSubscription) {
            subtitleText.setText(
                    getString(R.string.billing_intro_subtitle_subscription, priceEuro + getString(R.string.billing_intro_cash_unit)));
        } else {
            // The one-time subtitle uses a fixed euro sign, while the subscription subtitle takes
            // its unit from a string resource.
            subtitleText.setText(getString(R.string.billing_intro_subtitle_onetime, priceEuro + " €"));
        }
    }

    private void updateUI() {
        // Visibility depends only on ownership of ADFREE, whatever productId this screen was
        // opened for.
        final boolean hasBillingProduct = localInventory.hasProduct(BillingProduct.ADFREE);
        buyBox.setVisibility(hasBillingProduct ? View.GONE : View.VISIBLE);
        thanksBox.setVisibility(hasBillingProduct ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only results the helper does not handle are passed on to the default handling.
        if (!getBillingHelper().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onIabPurchaseFinished(final IabResult result, final Purchase info) {
        // Failure and a payload that fails verification are both tracked as a cancel but show
        // different messages; each returns before the inventory is changed.
        if (result.isFailure()) {
            trackerHelper.callEnhancedTracker(getScreenName(), TrackerSection.BILLING_RETURN_CANCEL, productId);

            ColoredSnackbar.make(getViewForSnackbar(), R.string.billing_purchase_cancel, Snackbar.LENGTH_LONG).show();
            return;
        } else if (!BillingData.verifyDeveloperPayload(info)) {
            trackerHelper.callEnhancedTracker(getScreenName(), TrackerSection.BILLING_RETURN_CANCEL, productId);

            ColoredSnackbar.make(getViewForSnackbar(), R.string.billing_purchase_invalid, Snackbar.LENGTH_LONG).show();
            return;
        } else {
            trackerHelper.callEnhancedTracker(getScreenName(), TrackerSection.BILLING_RETURN_SUCCESS, productId);
        }

        ColoredSnackbar.make(getViewForSnackbar(), R.string.billing_purchase_successful, Snackbar.LENGTH_LONG).show();

        // The stored product comes from the SKU in the purchase, not from productId.
        final BillingProduct product = BillingProduct.createFromSKU(info.getSku());
        localInventory.addProduct(product);

        updateUI();
    }

    @Override
    public String getScreenName() {
        return "upselling";
    }
}
