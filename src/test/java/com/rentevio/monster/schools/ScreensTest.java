/*
 * End-to-end screen tests along the app's real path. Most tests serve a config, reach MainActivity
 * through the splash, and follow each started intent with Host.next. They cover the card list and
 * its ad-gated navigation, the item page, installing a map together with the rate dialog, and each
 * install type. The premium redirect to the splash is checked too.
 */
package com.rentevio.monster.schools;

import static com.rentevio.monster.schools.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentevio.monster.schools.model.Mod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Resolves a name in the external Download folder that Host.device set up.
     */
    private static File download(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Download/" + name);
    }

    @Test
    public void modsListShowsEveryModAndACardOpensItsPageAfterTheInterstitial() throws Exception {
        // One admob unit, so the list screen has an interstitial to show before it moves on.
        serveConfig(config(true, "admob", "UNIT"));
        MainActivity main = openMain();
        // A second list, as when the screen opens again, must not take over the first one's card taps.
        Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = cards(main);
        for (int i = 0; i < MainActivity.MODS.size(); i++) {
            Mod mod = MainActivity.MODS.get(i);
            assertEquals(mod.getTitle(), ((TextView) list.getChildAt(i).findViewById(R.id.card_view_image_title)).getText().toString());
            ImageView image = list.getChildAt(i).findViewById(R.id.card_view_image);
            // Compares the resource the image's drawable was created from with the mod's id.
            assertEquals(mod.getImageResId(), shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // Runs pending main-looper tasks before the tap.
        advance(0);
        list.getChildAt(1).performClick();
        assertEquals(1, main.selectedIndex);
        // The tap records index 1 but starts nothing yet. next then waits until the ad's close
        // starts ItemActivity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ItemActivity item = next(main, ItemActivity.class);
        assertEquals(MainActivity.MODS.get(1).getTitle(), ((TextView) item.findViewById(R.id.itemTitle)).getText().toString());
    }

    @Test
    public void modPageShowsTheTappedModAndItsButtonOpensItsInstallScreen() throws Exception {
        // With ads disabled, nothing is loaded and each tap goes straight on.
        serveConfig(config(false, "", ""));
        MainActivity main = openMain();
        cards(main).getChildAt(1).performClick();
        ItemActivity item = next(main, ItemActivity.class);
        assertEquals("Monster School Pack", ((TextView) item.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(R.drawable.mod_pack, shadowOf(((ImageView) item.findViewById(R.id.itemImage)).getDrawable()).getCreatedFromResId());

        item.findViewById(R.id.itemButton).performClick();
        InstallActivity install = next(item, InstallActivity.class);
        // Type "MOD" belongs to the mod at index 1, which shows the index travelled from the list
        // through the item page to the install screen.
        assertEquals("MOD", install.type);
        assertEquals("Monster School Pack", ((TextView) install.findViewById(R.id.installTitle)).getText().toString());
    }

    @Test
    public void installingAMapHandsItToMinecraftAndTheButtonGoesOnToTheSkins() throws Exception {
        // One startapp unit, so every screen has an interstitial to show.
        serveConfig(config(true, "startapp", "APP"));
        MainActivity main = openMain();
        advance(0);
        cards(main).getChildAt(0).performClick();
        ItemActivity item = next(main, ItemActivity.class);
        advance(0);
        item.findViewById(R.id.itemButton).performClick();
        InstallActivity install = next(item, InstallActivity.class);
        advance(0);

        install.findViewById(R.id.installButton).performClick();
        // The tap copied the map's asset into the Download folder before handing it off.
        assertTrue(download("monster_school.mcworld").isFile());
        Intent view = shadowOf(install).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The content URI ends with the saved file's name.
        assertTrue(view.getDataString().endsWith("monster_school.mcworld"));
        assertEquals(install.getString(R.string.go_to_skins), ((TextView) install.findViewById(R.id.installButton)).getText().toString());

        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        // The positive button opens the store page for this app's own package.
        assertEquals("market://details?id=com.rentevio.monster.schools", shadowOf(install).getNextStartedActivity().getDataString());
        // The dialog is shown again so its negative button can be tried as well. That button
        // closes it.
        rate.show();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertTrue(!rate.isShowing());

        // In skins mode, the same button now leads to SkinsActivity.
        install.findViewById(R.id.installButton).performClick();
        next(install, SkinsActivity.class);
    }

    @Test
    public void eachInstallTypeInstallsItsWayAndAPremiumUserIsSentToTheSplashFirst() throws Exception {
        // The activities here are built directly without the splash, so only device() is needed.
        device();
        InstallActivity pack = Robolectric.buildActivity(InstallActivity.class, new Intent().putExtra(ItemActivity.EXTRA_INDEX, 1)).setup().get();
        pack.findViewById(R.id.installButton).performClick();
        // A pack goes straight to a view intent for the saved .mcpack file.
        assertTrue(shadowOf(pack).getNextStartedActivity().getDataString().endsWith("monster_school.mcpack"));

        InstallActivity blockLauncher = Robolectric.buildActivity(InstallActivity.class, new Intent().putExtra(ItemActivity.EXTRA_INDEX, 2)).setup().get();
        blockLauncher.findViewById(R.id.installButton).performClick();
        // The script mod is only saved, and its toast is the saved-message string plus the
        // absolute path.
        assertTrue(download("monster_school.js").isFile());
        assertEquals(blockLauncher.getString(R.string.mod_saved) + download("monster_school.js").getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // A second tap, now in skins mode, leads on to SkinsActivity.
        blockLauncher.findViewById(R.id.installButton).performClick();
        next(blockLauncher, SkinsActivity.class);

        // InstallActivity reads this preference only in onCreate, so only screens built after this
        // see the premium flag.
        pack.getSharedPreferences("PREFERENCES", 0).edit().putBoolean("premium", true).apply();
        InstallActivity premium = Robolectric.buildActivity(InstallActivity.class, new Intent().putExtra(ItemActivity.EXTRA_INDEX, 0)).setup().get();
        premium.findViewById(R.id.installButton).performClick();
        // The premium user's screen was built without the splash extra. Its tap starts
        // SplashActivity and the screen finishes.
        assertEquals(SplashActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
        assertTrue(premium.isFinishing());
    }
}
