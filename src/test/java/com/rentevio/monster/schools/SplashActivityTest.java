/*
 * Tests the splash screen. It checks the config parsed from after the marker, the promo image and
 * its store link, and the subscription purchase that sets the premium preference. It also checks
 * the delayed close button and that the interstitial waterfall always ends in MainActivity.
 */
package com.rentevio.monster.schools;

import static com.rentevio.monster.schools.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Reads the same preference file and key that InstallActivity reads.
     */
    private static boolean premium(Activity activity) {
        return activity.getSharedPreferences("PREFERENCES", Activity.MODE_PRIVATE).getBoolean("premium", false);
    }

    @Test
    public void fetchesTheConfigAfterTheMarkerAndLeavesItNullWithoutOne() throws Exception {
        serveConfig(config(true, "admob", "UNIT"));
        launch();
        waitFor(() -> SplashActivity.panelConfig != null);
        // The JSON after the marker has been parsed into the static config.
        assertTrue(SplashActivity.panelConfig.isAdsEnabled());
        assertEquals("admob", SplashActivity.panelConfig.getProviderNames());
        assertEquals("com.example.game", SplashActivity.panelConfig.getPackageName());

        // The same JSON without the marker leaves panelConfig null, and the splash still shows the
        // subscribe panel.
        servePage("<html><body>" + config(true, "admob", "UNIT") + "</body></html>");
        SplashActivity withoutMarker = (SplashActivity) launch();
        waitFor(() -> shadowOf(withoutMarker.closeSubscribeImage).getOnClickListener() != null);
        assertNull(SplashActivity.panelConfig);
        assertEquals(View.VISIBLE, withoutMarker.subscribeLayout.getVisibility());
    }

    @Test
    public void promoOpensTheStorePageAndItsCrossShowsTheSubscribePanel() throws Exception {
        serveConfig(config(true, "admob", "UNIT").replace("\"promoUrl\":\"\"",
                "\"promoUrl\":\"http://localhost/promo\",\"promoImageUrl\":\"http://localhost/promo.png\""));
        SplashActivity splash = (SplashActivity) launch();
        View ad = splash.findViewById(R.id.ivAd);
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.loadingLayout.getVisibility());
        assertEquals(View.GONE, splash.subscribeLayout.getVisibility());

        splash.findViewById(R.id.ivBackground).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent targets the package named in the config, not this app.
        assertEquals("market://details?id=com.example.game", store.getDataString());

        splash.findViewById(R.id.ivCloseCross).performClick();
        assertEquals(View.GONE, ad.getVisibility());
        // The close cross hides the promo and reveals the subscribe panel.
        assertEquals(View.VISIBLE, splash.subscribeLayout.getVisibility());
    }

    @Test
    public void subscribingStaysUnpaidUntilAPurchaseOfTheSubscriptionArrives() throws Exception {
        serveConfig(config(false, "", ""));
        SplashActivity splash = (SplashActivity) launch();
        waitFor(() -> SplashActivity.panelConfig != null);
        splash.findViewById(R.id.suscribeButton).performClick();
        advance(0);
        // Tapping subscribe alone neither sets premium nor leaves the splash.
        assertFalse(premium(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());

        Intent purchase = new Intent().putExtra(BillingProcessor.EXTRA_PRODUCT_ID, splash.getString(R.string.subscription_id));
        // A successful purchase result carrying the subscription's product id is what sets premium
        // and opens MainActivity.
        splash.onActivityResult(BillingProcessor.PURCHASE_FLOW_REQUEST_CODE, Activity.RESULT_OK, purchase);
        assertTrue(premium(splash));
        next(splash, MainActivity.class);
    }

    @Test
    public void closeButtonShowsAfterThreeSecondsAndTheWaterfallFallsThroughToTheNextProvider() throws Exception {
        // facebook gets an empty id and admob gets UNIT, so the waterfall moves past the first
        // provider.
        serveConfig(config(true, "facebook,admob", ",UNIT"));
        SplashActivity splash = (SplashActivity) launch();
        waitFor(() -> shadowOf(splash.closeSubscribeImage).getOnClickListener() != null);
        // At 2900 ms the close image is still gone; 100 ms more makes it visible.
        advance(2900);
        assertEquals(View.GONE, splash.closeSubscribeImage.getVisibility());
        advance(100);
        assertEquals(View.VISIBLE, splash.closeSubscribeImage.getVisibility());

        splash.closeSubscribeImage.performClick();
        // The click shows the loading layout before MainActivity starts.
        assertEquals(View.VISIBLE, splash.loadingLayout.getVisibility());
        next(splash, MainActivity.class);
        // Index 1 shows that the first provider failed and the second pair was used.
        assertEquals(1, splash.providerIndex);
    }

    @Test
    public void waterfallOpensMainWithAdsDisabledOrPastTheLastOrAnUnknownProvider() throws Exception {
        // Three ways the waterfall ends without an ad: ads off, a walk past the last name, and an
        // unknown name. Each config must still reach MainActivity through openMain.
        for (String config : new String[] {config(false, "admob", "UNIT"), config(true, "facebook", ",UNUSED"), config(true, "unknown", "UNUSED")}) {
            serveConfig(config);
            openMain();
        }
    }
}
