/*
 * Tests the skins screen: the search that sets skinName, the download button with and without an
 * interstitial, the banner waterfall, and the permission-grant path. A real download cannot reach
 * the skin server, so it ends in the error toast. A successful download is instead shown by
 * running DownloadSkinTask against the local fake server.
 */
package com.rentevio.monster.schools;

import static com.rentevio.monster.schools.Host.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SkinsActivityTest {
    /**
     * Matches by prefix, so any text after the message string does not matter.
     */
    private static boolean toastStartsWith(String text) {
        return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(text);
    }

    @Test
    public void searchesAndDownloadsTheSkinByName() throws Exception {
        serveConfig(config(false, "", ""));
        MainActivity main = openMain();
        cards(main).getChildAt(0).performClick();
        ItemActivity item = next(main, ItemActivity.class);
        item.findViewById(R.id.itemButton).performClick();
        InstallActivity install = next(item, InstallActivity.class);
        install.findViewById(R.id.installButton).performClick();
        install.findViewById(R.id.installButton).performClick();
        SkinsActivity skins = next(install, SkinsActivity.class);
        // The screen opens with "Farmer" as the skin name.
        assertEquals("Farmer", skins.skinName);

        ((SearchView) skins.findViewById(R.id.searchview)).setQuery("Steve Two", true);
        // Submitting "Steve Two" drops the space and gives "SteveTwo".
        assertEquals("SteveTwo", skins.skinName);

        // With an empty name, the button produces no toast at all.
        skins.skinName = "";
        skins.findViewById(R.id.buttonDownload).performClick();
        advance(0);
        assertNull(ShadowToast.getLatestToast());

        // The skin server can't be reached from here: the button's download ends in the error toast.
        skins.skinName = "SteveTwo";
        skins.findViewById(R.id.buttonDownload).performClick();
        waitFor(() -> toastStartsWith(skins.getString(R.string.skins_download_error)));

        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // From now on the fake server answers with these bytes and an image content type.
        serve("image/png", png);
        // DownloadSkinTask is an inner class, so it is created through the skins instance and
        // pointed at the local server.
        skins.new DownloadSkinTask(skins).execute("http://localhost:" + configPort() + "/skin/SteveTwo");
        waitFor(() -> skins.getString(R.string.skin_downloaded).equals(ShadowToast.getTextOfLatestToast()));
        // The saved file is named after the skin and holds exactly the served bytes.
        assertArrayEquals(png, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "Download/SteveTwo.png").toPath()));
    }

    @Test
    public void withAdsTheBannerFallsThroughAndTheDownloadWaitsForTheInterstitial() throws Exception {
        // The banner lists pair "facebook" with an empty id and "admob" with UNIT.
        serveConfig(config(true, "admob", "UNIT").replace("\"bannerNames\":\"\",\"bannerIds\":\"\"",
                "\"bannerNames\":\"facebook,admob\",\"bannerIds\":\",UNIT\""));
        launch();
        waitFor(() -> SplashActivity.panelConfig != null);
        SkinsActivity skins = Robolectric.buildActivity(SkinsActivity.class).setup().get();
        ViewGroup ad = skins.findViewById(R.id.ad);
        // Both banner views end up in the ad container, the facebook one first and the admob one
        // second.
        waitFor(() -> ad.getChildCount() == 2);
        assertTrue(ad.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(ad.getChildAt(1) instanceof com.google.android.gms.ads.AdView);

        skins.findViewById(R.id.buttonDownload).performClick();
        // With an interstitial loaded, the click gives no toast at once. The download only fails
        // later, once the ad has been closed.
        assertNull(ShadowToast.getLatestToast());
        waitFor(() -> toastStartsWith(skins.getString(R.string.skins_download_error)));
    }

    @Test
    public void withNoInterstitialLeftTheButtonOrTheGrantDownloadsDirectly() throws Exception {
        // "unknown" fails at once and "facebook" gets the empty middle id. The test expects no
        // interstitial to remain.
        serveConfig(config(true, "unknown,facebook", "UNUSED,,UNUSED"));
        launch();
        waitFor(() -> SplashActivity.panelConfig != null);
        SkinsActivity skins = Robolectric.buildActivity(SkinsActivity.class).setup().get();
        advance(0);
        // No dialog appears when the screen opens.
        assertNull(ShadowDialog.getLatestDialog());

        skins.findViewById(R.id.buttonDownload).performClick();
        waitFor(() -> toastStartsWith(skins.getString(R.string.skins_download_error)));

        ShadowToast.reset();
        // Reports the write permission as granted. The screen stays open and starts the download
        // itself.
        skins.onRequestPermissionsResult(133, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(skins.isFinishing());
        waitFor(() -> toastStartsWith(skins.getString(R.string.skins_download_error)));

        ShadowToast.reset();
        // Ads are enabled but the provider lists are empty, so loadProviders loads nothing and the
        // button downloads straight away.
        serveConfig(config(true, "", ""));
        launch();
        waitFor(() -> SplashActivity.panelConfig != null);
        SkinsActivity withoutProviders = Robolectric.buildActivity(SkinsActivity.class).setup().get();
        withoutProviders.findViewById(R.id.buttonDownload).performClick();
        waitFor(() -> toastStartsWith(skins.getString(R.string.skins_download_error)));
    }
}
