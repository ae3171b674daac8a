/*
 * Lets the user install the mod picked on the previous screen. onCreate looks the mod up in
 * MainActivity.MODS by the index extra, reads the premium preference, and hands the click listener
 * this activity and the splash flag. Every install path first copies the mod's asset into the
 * external Download folder via saveToDownload. The copy is then either handed to a viewing app
 * through a FileProvider URI or reported in a toast. Only a successful hand-off or save calls
 * onInstalled, which flips buttonMode and opens the rate dialog.
 */
package com.rentevio.monster.schools;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.rentevio.monster.schools.model.Mod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the mod chosen on ItemActivity by its type. After an install the button goes on, through
 * the loaded interstitial, to SkinsActivity.
 */
public class InstallActivity extends AdScreenActivity {
    /** Whether the user has come through SplashActivity. */
    static final String EXTRA_SPLASH_SHOWN = "splashShown";

    /**
     * Starts as "INSTALL". onInstalled switches it to "SKINS" once the file was saved and handed
     * off.
     */
    String buttonMode = "INSTALL";
    boolean premium;
    String type;
    private Mod mod;
    private Button installButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        // A missing index extra falls back to 0, the first mod. An index outside MODS throws here.
        mod = MainActivity.MODS.get(getIntent().getIntExtra(ItemActivity.EXTRA_INDEX, 0));
        type = mod.getType();
        // Read once at creation, so a later change to the preference is not seen by this screen.
        premium = getSharedPreferences("PREFERENCES", MODE_PRIVATE).getBoolean("premium", false);
        ((TextView) findViewById(R.id.installTitle)).setText(mod.getTitle());
        installButton = findViewById(R.id.installButton);
        // A missing splash extra reads as false.
        installButton.setOnClickListener(new InstallClickListener(this, getIntent().getBooleanExtra(EXTRA_SPLASH_SHOWN, false)));
        loadProviders();
    }

    /** A map: Minecraft imports the saved .mcworld file. */
    final void requestMapInstall() {
        openWithMinecraft();
    }

    /** A pack: Minecraft imports the saved .mcpack file. */
    final void requestPackInstall() {
        openWithMinecraft();
    }

    /** A BlockLauncher mod: the file is saved for BlockLauncher to import, and a toast says where. */
    final void requestDownload() {
        // A null result means the copy failed and its toast is already shown, so nothing else
        // happens.
        File file = saveToDownload();
        if (file != null) {
            // The text is the saved-message string followed directly by the absolute path, with no
            // separator.
            Toast.makeText(this, getString(R.string.mod_saved) + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            onInstalled();
        }
    }

    final void proceedToSkins() {
        startActivity(new Intent(this, SkinsActivity.class));
    }

    @Override
    public void onAdClosed() {
        proceedToSkins();
    }

    private void openWithMinecraft() {
        File file = saveToDownload();
        if (file != null) {
            // The authority is the package name plus ".fileprovider", which has to match the app's
            // declared FileProvider. The resulting content URI ends with the file name.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            // Without the read grant, the receiving app could not open the content URI.
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(viewIntent);
                // Reached only when some activity accepted the intent. With none, the file stays
                // saved but the button stays in install mode.
                onInstalled();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getString(R.string.minecraft_missing), Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Copies the mod's asset into the Download folder; a failure gives a toast and null. */
    private File saveToDownload() {
        // mkdirs' result is not checked; a folder that still does not exist shows up as an
        // IOException from the output stream, caught below.
        File directory = new File(Environment.getExternalStorageDirectory(), "Download");
        directory.mkdirs();
        // The asset name doubles as the file name, so a later install overwrites the earlier copy.
        File file = new File(directory, mod.getFile());
        try (InputStream input = getAssets().open(mod.getFile()); OutputStream output = new FileOutputStream(file)) {
            // read returns -1 at the end, and only count bytes are written each round, so a short
            // last read is not padded.
            byte[] data = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            return file;
        } catch (IOException e) {
            // The toast is the error string followed by the exception's toString.
            Toast.makeText(this, getString(R.string.install_error) + e, Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /** The button now goes on to the skins, and a dialog asks the user to rate the app. */
    private void onInstalled() {
        buttonMode = "SKINS";
        installButton.setText(R.string.go_to_skins);
        // Both dialog buttons get listeners bound to this activity. The screen's button has
        // already switched to the skins text before the dialog opens.
        new AlertDialog.Builder(this)
                .setMessage(R.string.rate_app)
                .setPositiveButton(R.string.rate, new MarketOpenListener(this))
                .setNegativeButton(R.string.close, new InstallCancelListener(this))
                .show();
    }
}
