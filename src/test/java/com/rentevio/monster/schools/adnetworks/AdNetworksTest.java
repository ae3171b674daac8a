package com.rentevio.monster.schools.adnetworks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rentevio.monster.schools.adbase.AdProvider;
import com.rentevio.monster.schools.adbase.AdProviderCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    /**
     * Shared by every provider in the test; events() empties it, so each assertion sees only what
     * happened since the previous call.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private final AdProviderCallback recorder = new AdProviderCallback() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onInterstitialFailed() {
            events.add("interstitial failed");
        }

        @Override
        public void onBannerFailed() {
            events.add("banner failed");
        }
    };

    private <T extends AdProvider> T provider(Supplier<T> network) {
        T provider = network.get();
        // Set before any load or show, since the posted results report through it when the looper
        // runs.
        provider.callback = recorder;
        return provider;
    }

    private List<String> events() {
        shadowOf(Looper.getMainLooper()).idle();
        // Copied before clear() so the returned list keeps the events.
        List<String> reported = new ArrayList<>(events);
        events.clear();
        return reported;
    }

    @Test
    public void eachNetworkShowsNothingBeforeLoadLoadsFailsOnAnEmptyIdAndReportsTheClose() {
        List<Supplier<AdProvider>> networks = List.of(AdMobProvider::new, FacebookProvider::new, AppnextProvider::new, StartAppProvider::new);
        for (Supplier<AdProvider> network : networks) {
            // A fresh, never-loaded provider: show must record nothing.
            provider(network).show();
            assertEquals(List.of(), events());
            AdProvider loaded = provider(network);
            loaded.load(activity, "SOME_ID");
            assertEquals(List.of("loaded"), events());
            loaded.show();
            assertEquals(List.of("closed"), events());

            provider(network).load(activity, "");
            assertEquals(List.of("interstitial failed"), events());
        }

        ((AdView) provider(AdMobProvider::new).createBanner(activity, "")).loadAd(new AdRequest.Builder().build());
        assertEquals(List.of("banner failed"), events());
        provider(FacebookProvider::new).createBanner(activity, "");
        assertEquals(List.of("banner failed"), events());
    }
}
