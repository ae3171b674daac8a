/*
 * Runs the launch screen: it starts the ad SDKs and the billing library, then fetches a remote
 * page and cuts the panel JSON out of it. The result goes into the static panelConfig that
 * SkinsActivity reads. With a promo URL it shows a promo image with its own click listeners.
 * Otherwise it starts a countdown and, when the stored premium flag is true, runs an interstitial
 * chain through loadProvider and onInterstitialFailed. A closed ad, running out of providers or a
 * purchase each lead to openMainActivity.
 */
package com.rentevio.monster.schools;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.appnext.base.Appnext;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.rentevio.monster.schools.adbase.AdProvider;
import com.rentevio.monster.schools.adbase.AdProviderCallback;
import com.rentevio.monster.schools.model.PanelEntity;
import com.rentevio.monster.schools.adnetworks.AdMobProvider;
import com.rentevio.monster.schools.adnetworks.AppnextProvider;
import com.rentevio.monster.schools.adnetworks.FacebookProvider;
import com.rentevio.monster.schools.adnetworks.StartAppProvider;
import com.rentevio.monster.schools.utils.KeyUrlBuilder;
import com.rentevio.monster.schools.utils.NetworkUtils;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.lang.reflect.Type;
import java.net.URL;

public class SplashActivity extends Activity implements AdProviderCallback, BillingProcessor.IBillingHandler {

    /**
     * Holds only the adapter created last; each loadProvider call replaces it before calling load.
     */
    private AdProvider adapter;
    RelativeLayout loadingLayout;
    RelativeLayout subscribeLayout;
    ImageView closeSubscribeImage;
    private Button subscribeButton;
    BillingProcessor billingHelper;
    private TextView premiumTextView;
    String[] providerNames;
    private String[] providerIds;
    int providerIndex = 0;
    /**
     * Lets only the first onAdLoaded start the 3000 ms DelayTask, however many loads report
     * success.
     */
    private boolean delayPending = true;
    /**
     * Shared with SkinsActivity; it is null until a fetch succeeds and is written from
     * PanelFetchTask's background thread.
     */
    static PanelEntity panelConfig;

    @Override
    public void onAdClosed() {
        openMainActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library sees the result first; only results it does not claim reach the
        // default handling.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before setContentView, as requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Minecrafter.ttf");
        loadingLayout = findViewById(R.id.relativeLayoutLoading);
        subscribeLayout = findViewById(R.id.relativeLayoutSuscribe);
        closeSubscribeImage = findViewById(R.id.ivCloseSuscribe);
        subscribeButton = findViewById(R.id.suscribeButton);
        premiumTextView = findViewById(R.id.premiumVersionTextView);
        premiumTextView.setTypeface(tf);
        subscribeButton.setTypeface(tf);
        subscribeButton.setOnClickListener(new SplashSubscribeClickListener(this));
        // The ad SDKs are started here, before PanelFetchTask can lead to any provider load.
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);
        StartAppAd.disableSplash();
        Appnext.init(this);
        // Billing events come back through this activity's IBillingHandler methods, and onDestroy
        // releases the processor.
        billingHelper = new BillingProcessor(this, getResources().getString(R.string.license_key), this);
        billingHelper.initialize();
        KeyUrlBuilder builder = new KeyUrlBuilder(getResources().getString(R.string.key_url));
        String pageUrl = getResources().getString(R.string.page_url);
        // A URL that can't be built skips the fetch and goes straight to MainActivity; when
        // offline, only a toast is shown and the screen stays.
        try {
            URL url = new URL(builder.buildUrl(pageUrl));
            if (NetworkUtils.isOffline()) {
                Toast.makeText(this, "There is an internet error connection. Please restart the app.", Toast.LENGTH_LONG).show();
            } else {
                try {
                    new PanelFetchTask().execute(url.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    openMainActivity();
                }
            }
        } catch (Exception e) {
            openMainActivity();
        }
    }

    @Override
    public void onDestroy() {
        if (billingHelper != null) {
            billingHelper.release();
        }
        super.onDestroy();
    }

    class PanelFetchTask extends AsyncTask<String, String, PanelEntity> {
        final SplashActivity splashActivity = SplashActivity.this;

        private PanelFetchTask() {
        }

        @Override
        protected PanelEntity doInBackground(String... strings) {
            // Any failure, including the 10000 ms timeout, returns null, which onPostExecute
            // handles on its non-promo path.
            try{
                Connection connection = Jsoup.connect(strings[0]);
                connection.data("query", "JavaScript");
                connection.userAgent("Firefox");
                connection.ignoreContentType(true);
                connection.timeout(10000);
                String entity = connection.get().text();
                // the panel JSON follows the "#DOC#" marker in the page text
                String[] parts = entity.split("#DOC#");
                // Only the text between the first and second marker is used, so
                // "a#DOC#{json}#DOC#b" gives "{json}". With no marker, parts has one entry, this
                // line throws and the task yields null.
                String doc = parts[1];
                SplashPanelTypeToken panelTypeToken = new SplashPanelTypeToken(this);
                Type panelType = panelTypeToken.getType();
                Gson gson = new Gson();
                // Set here as a side effect, so the static field is filled even before
                // onPostExecute receives the same object.
                panelConfig = gson.fromJson(doc, panelType);
                return panelConfig;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(PanelEntity entity) {
            super.onPostExecute(entity);
            // A null entity from a failed fetch takes the else branch.
            if (entity != null && entity.getPromoUrl().length() > 0) {
                loadingLayout.setVisibility(View.GONE);
                subscribeLayout.setVisibility(View.GONE);
                ImageView closeCrossImage = findViewById(R.id.ivCloseCross);
                ImageView backgroundImage = findViewById(R.id.ivBackground);
                Picasso.get().load(panelConfig.getPromoImageUrl()).into(backgroundImage);
                ImageView adImage = findViewById(R.id.ivAd);
                closeCrossImage.setVisibility(View.VISIBLE);
                adImage.setVisibility(View.VISIBLE);
                backgroundImage.setOnClickListener(new SplashMarketClickListener(this));
                closeCrossImage.setOnClickListener(new SplashImageClickListener(this, closeCrossImage, adImage, backgroundImage));
            } else {
                SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
                boolean premium = sharedPreferences.getBoolean("premium", false);
                if (premium) {
                    // With panelConfig null, loadProviders goes straight to openMainActivity.
                    loadProviders();
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                // Started on every non-promo path, premium or not, with a 3000 ms span and 1000 ms
                // ticks.
                new SplashCountdownTimer(this, 3000, 1000).start();
                closeSubscribeImage.setOnClickListener(new SplashRetryClickListener(this));
            }
        }
    }

    /**
     * Loads index 0 but leaves providerIndex as it is, and onInterstitialFailed advances from
     * there. If ads are enabled but a list is empty, nothing loads and this method does not
     * navigate.
     */
    final void loadProviders() {
        if (panelConfig != null && panelConfig.isAdsEnabled()) {
            if (panelConfig.getProviderNames() != null && !panelConfig.getProviderNames().equals("") && panelConfig.getProviderIds() != null && !panelConfig.getProviderIds().equals("")) {
                providerNames = panelConfig.getProviderNames().split(",");
                providerIds = panelConfig.getProviderIds().split(",");
                try {
                    loadProvider(providerNames[0], providerIds[0]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    openMainActivity();
                }
            }
        } else {
            openMainActivity();
        }
    }

    /**
     * finish closes the splash, so Back from MainActivity does not return to it.
     */
    final void openMainActivity() {
        Intent mainIntent = new Intent(getApplicationContext(),
                MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    class DelayTask extends AsyncTask<Integer, String, String> {
        final SplashActivity splashActivity = SplashActivity.this;

        private DelayTask() {
        }

        @Override
        protected String doInBackground(Integer... params) {
            // doInBackground only starts a separate thread and returns at once, so the delay runs
            // on that thread rather than in the task.
            new Thread(new SplashDelayRunnable(this, params[0])).start();
            return null;
        }
    }

    @Override
    public void onAdLoaded() {
        if (delayPending) {
            delayPending = false;
            new DelayTask().execute(3000);
        }
    }

    @Override
    public void onInterstitialFailed() {
        // Past the last provider the index is out of range and the catch opens MainActivity; for
        // example, with two providers the second failure makes providerIndex 2.
        try {
            providerIndex++;
            loadProvider(providerNames[providerIndex], providerIds[providerIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            openMainActivity();
            e.printStackTrace();
        }
    }

    private void loadProvider(String providerName, String providerId) {
        switch (providerName) {
            case "facebook":
                adapter = new FacebookProvider();
                break;
            case "admob":
                adapter = new AdMobProvider();
                break;
            case "appnext":
                adapter = new AppnextProvider();
                break;
            case "startapp":
                adapter = new StartAppProvider();
                break;
            default:
                // An unknown name counts as a failure, so the waterfall goes on to the next one.
                onInterstitialFailed();
                // Without this return, the adapter just loaded by the recursive call would be
                // loaded again with this entry's id.
                return;
        }
        adapter.callback = this;
        adapter.load(this, providerId);
    }

    /**
     * Every case shows the same adapter, so the name only decides whether anything is shown; an
     * unknown name shows nothing.
     */
    final void showAd(String adName) {
        switch (adName) {
            case "facebook":
                adapter.show();
                break;
            case "admob":
                adapter.show();
                break;
            case "startapp":
                adapter.show();
                break;
            case "appnext":
                adapter.show();
                break;
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Only the subscription product sets the premium flag, but any purchase goes on to
        // MainActivity.
        if (productId.equals(getResources().getString(R.string.subscription_id))) {
            SharedPreferences sharedpreferences = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("premium", true);
            editor.apply();
        }
        openMainActivity();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Errors are only logged; the screen does not navigate from here.
        Log.d("ERROR_BILLING", String.valueOf(errorCode));
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onBannerFailed() {

    }
}
