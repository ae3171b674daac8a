/*
 * Shows the title and image of the mod at the index extra and starts the interstitial waterfall.
 * The button's ItemClickListener is handed this activity, and openInstallScreen, reached from
 * onAdClosed, forwards the same index to InstallActivity.
 */
package com.rentevio.monster.schools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentevio.monster.schools.model.Mod;

/**
 * The page of the mod chosen on MainActivity. Its button shows the loaded interstitial; its close,
 * or its absence, opens InstallActivity for this mod.
 */
public class ItemActivity extends AdScreenActivity {
    /** The mod's index in MainActivity.MODS. */
    static final String EXTRA_INDEX = "index";

    /**
     * Kept from the intent so the install screen gets the same mod. It defaults to 0 when the
     * extra is missing.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        Mod mod = MainActivity.MODS.get(index);
        ((TextView) findViewById(R.id.itemTitle)).setText(mod.getTitle());
        ((ImageView) findViewById(R.id.itemImage)).setImageResource(mod.getImageResId());
        findViewById(R.id.itemButton).setOnClickListener(new ItemClickListener(this));
        loadProviders();
    }

    final void openInstallScreen() {
        Intent installIntent = new Intent(this, InstallActivity.class);
        // Uses the same EXTRA_INDEX key that InstallActivity reads back.
        installIntent.putExtra(EXTRA_INDEX, index);
        // The app always starts on the splash, so the user has come through it.
        installIntent.putExtra(InstallActivity.EXTRA_SPLASH_SHOWN, true);
        startActivity(installIntent);
    }

    @Override
    public void onAdClosed() {
        openInstallScreen();
    }
}
