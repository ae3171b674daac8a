/*
 * Shows a rendered preview of a skin, asks for write access to external storage and saves the skin
 * PNG into the Download folder. Ads are configured by the static SplashActivity.panelConfig.
 * Provider and banner names and ids arrive as comma-separated lists paired by index, and each
 * failure callback advances providerIndex or bannerIndex to try the next pair. The save runs in
 * DownloadSkinTask, which reports through progressDialog and a toast. onAdClosed and a granted
 * permission both end in startSkinDownload.
 */
package com.rentevio.monster.schools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.rentevio.monster.schools.adbase.AdProvider;
import com.rentevio.monster.schools.adbase.AdProviderCallback;
import com.rentevio.monster.schools.adnetworks.AdMobProvider;
import com.rentevio.monster.schools.adnetworks.AppnextProvider;
import com.rentevio.monster.schools.adnetworks.FacebookProvider;
import com.rentevio.monster.schools.adnetworks.StartAppProvider;
import com.karumi.dexter.Dexter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a rendered skin, lets the user search skins by name and saves the skin PNG. When the panel
 * config enables ads, the download waits until an interstitial has been shown and closed, unless
 * every provider has failed to load.
 */
public class SkinsActivity extends AppCompatActivity implements AdProviderCallback {

    /**
     * Each field stays null until loadProvider is called with its name, so showAd on a name never
     * loaded throws.
     */
    private AdProvider admobAdapter;
    private AdProvider facebookAdapter;
    private AdProvider appnextAdapter;
    private AdProvider startAppAdapter;
    private SearchView searchView;
    ImageView skinImageView;
    String skinName;
    private Button downloadButton;
    private ProgressDialog progressDialog;
    private RelativeLayout adContainer;
    /**
     * Parallel arrays split from the panel config: entry i of the names goes with entry i of the
     * ids, and the index fields point at the pair tried last.
     */
    private String[] bannerIds;
    private String[] bannerNames;
    private String[] providerIds;
    String[] providerNames;
    /**
     * Counts failed providers: once both providers of "admob,facebook" have failed it is 2, equal
     * to providerNames.length.
     */
    int providerIndex = 0;
    private int bannerIndex = 0;

    /**
     * Takes the URL as its only parameter and yields null on success or an error text on failure;
     * onPostExecute chooses the toast from that.
     */
    class DownloadSkinTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock wakeLock;

        public DownloadSkinTask(Context context) {
            this.context = context;
        }


        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            HttpURLConnection connection = null;
            FileOutputStream output = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                // The file is named after the last URL segment, so ".../skin/Farmer" is written to
                // the external storage Download/Farmer.png, replacing any earlier file of that
                // name.
                String[] filenameParts = sUrl[0].split("/");
                String skinName = filenameParts[filenameParts.length - 1];
                String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                String pathFile = rootPath + "/Download/" + skinName + ".png";
                // If the folder can't be made, the FileOutputStream below throws and the catch
                // returns that as the error text.
                createDirectory("/Download/", rootPath);
                File f = new File(pathFile);
                output = new FileOutputStream(f);
                
                byte[] data = new byte[4096];
                // total is a long, so total * 100 does not overflow an int on large files; for
                // example, 2048 of 8192 bytes publishes 25.
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, such as a bad URL or an unwritable path, is returned as text rather
                // than thrown.
                return e.toString();
            } finally {
                // Runs on success, error and early return alike; a close error is swallowed so
                // disconnect still runs.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The partial wake lock keeps the CPU running if the screen turns off, until
            // onPostExecute releases it.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    DownloadSkinTask.class.getName());
            wakeLock.acquire();
            // The dialog starts indeterminate, as set in onCreate, and turns determinate only once
            // a progress value arrives.
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            wakeLock.release();
            if (result != null)
                Toast.makeText(context,getString(R.string.skins_download_error)+result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, getString(R.string.skin_downloaded), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    /**
     * skinName is read at call time and picks both the URL and the file name; onCreate sets it to
     * "Farmer".
     */
    private void downloadSkin() {
        try {
            new DownloadSkinTask(this).execute("https://minotar.net/skin/" + skinName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared entry for ad close, a granted permission and the paths where no provider can be
     * tried; each call starts a new task.
     */
    final void startSkinDownload() {
        downloadSkin();
    }

    private void initServices() {
        SkinsPanelTypeToken panelTypeToken = new SkinsPanelTypeToken(this);
        Type panelType = panelTypeToken.getType();
        Gson gson = new Gson();
    }

    /**
     * Needs panelConfig to be non-null, which onCreate checks before calling; if either list is
     * empty, no banner is placed.
     */
    private void loadBannerAds() {
        bannerIndex = 0;
        if (SplashActivity.panelConfig.isAdsEnabled() && SplashActivity.panelConfig.getBannerNames() != null && !SplashActivity.panelConfig.getBannerNames().equals("") && SplashActivity.panelConfig.getBannerIds() != null && !SplashActivity.panelConfig.getBannerIds().equals("")) {
            bannerNames = SplashActivity.panelConfig.getBannerNames().split(",");
            bannerIds = SplashActivity.panelConfig.getBannerIds().split(",");
            // Only the first pair is tried here, and onBannerFailed moves on. The catch covers
            // lists that split to no entries, such as ",".
            try {
                loadBanner(bannerNames[bannerIndex], bannerIds[bannerIndex]);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the interstitial chain at the first provider. If ads are enabled but either list is
     * empty, nothing loads and providerNames stays null, which the permission result takes as a
     * direct download.
     */
    private void loadProviderAds() {
        providerIndex = 0;
        if (SplashActivity.panelConfig.isAdsEnabled()) {
            if (SplashActivity.panelConfig.getProviderNames() != null && !SplashActivity.panelConfig.getProviderNames().equals("") && SplashActivity.panelConfig.getProviderIds() != null && !SplashActivity.panelConfig.getProviderIds().equals("")) {
                providerNames = SplashActivity.panelConfig.getProviderNames().split(",");
                providerIds = SplashActivity.panelConfig.getProviderIds().split(",");
                try {
                    loadProvider(providerNames[providerIndex], providerIds[providerIndex]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // No provider can be tried, so the download starts at once instead of waiting
                    // for an ad.
                    startSkinDownload();
                }
            }
        } else {
            startSkinDownload();
        }
    }

    /**
     * loadProvider calls back here for unknown names, so a run of unknown names is skipped in one
     * chain of calls.
     */
    @Override
    public void onInterstitialFailed() {
        try {
            // Past the last provider nothing is loaded; the button or a permission grant then
            // downloads directly.
            providerIndex++;
            loadProvider(providerNames[providerIndex], providerIds[providerIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skins);
        searchView = findViewById(R.id.searchview);
        skinImageView = findViewById(R.id.imageViewSkin);
        downloadButton = findViewById(R.id.buttonDownload);
        searchView.setQueryHint(getString(R.string.search_skin));
        skinName = "Farmer";
        // Built before the ad code below, because loadProviderAds can start a download whose
        // onPreExecute shows this dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        // Must be found before loadBannerAds, which adds banner views to it.
        adContainer = findViewById(R.id.ad);
        initServices();
        // panelConfig is null when the splash fetch failed; then no ads load and providerNames
        // stays null.
        if(SplashActivity.panelConfig!=null && SplashActivity.panelConfig.isAdsEnabled()) {
            loadProviderAds();
            loadBannerAds();
        }
        // Renders the preview from a different URL than the one the PNG is later saved from.
        Picasso.get().load("https://minecraftskinstealer.com/api/v1/skin/render/fullbody/" + skinName).into(skinImageView);
        // Asks for external storage write access, which DownloadSkinTask needs to write into the
        // Download folder.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new SkinsPermissionListener(this)).check();
        searchView.setOnQueryTextListener(new SkinsSearchListener(this));
        downloadButton.setOnClickListener(new SkinsLoadClickListener(this));
    }

    /**
     * Loading does not show the ad; showAd is called separately, for example from
     * onRequestPermissionsResult.
     */
    @Override
    public void onAdLoaded() {

    }

    /**
     * Each failure tries the next banner pair; past the last, the out-of-range index is caught and
     * no more are tried.
     */
    @Override
    public void onBannerFailed() {
        try{
            bannerIndex++;
            loadBanner(bannerNames[bannerIndex], bannerIds[bannerIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * The download waits for the interstitial to close, so from this path an ad that is never
     * closed never starts it.
     */
    @Override
    public void onAdClosed() {
        startSkinDownload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 133 is handled; other codes do nothing here.
        if (requestCode == 133) {
            try {
                // An empty grantResults, as on an interrupted request, throws here and reaches the
                // catch, which closes the screen.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(SplashActivity.panelConfig!=null && SplashActivity.panelConfig.isAdsEnabled() && providerNames != null && providerIndex < providerNames.length) {
                        // Shows the provider last tried by loadProvider; with no provider listed,
                        // or past the last one, the download starts directly. An adapter that was
                        // never created throws, and the catch below closes the screen.
                        showAd(providerNames[providerIndex]);
                    } else {
                        startSkinDownload();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.no_permissions), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(R.string.no_permissions), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Each name gets its own field so showAd can find the adapter by the same name. An unknown
     * name counts as a failure, so the waterfall goes on to the next one.
     */
    private void loadProvider(String adName, String adId) {
        switch (adName) {
            case "facebook":
                facebookAdapter = new FacebookProvider();
                // The callback is set before load so that results from this load reach this
                // activity's callbacks.
                facebookAdapter.callback = this;
                facebookAdapter.load(this, adId);
                break;
            case "admob":
                admobAdapter = new AdMobProvider();
                admobAdapter.callback = this;
                admobAdapter.load(this, adId);
                break;
            case "appnext":
                appnextAdapter = new AppnextProvider();
                appnextAdapter.callback = this;
                appnextAdapter.load(this, adId);
                break;
            case "startapp":
                startAppAdapter = new StartAppProvider();
                startAppAdapter.callback = this;
                startAppAdapter.load(this, adId);
                break;
            default:
                // onInterstitialFailed increments providerIndex first, so the skipped name is not
                // retried.
                onInterstitialFailed();
        }
    }

    private void loadBanner(String adName, String adId) {
        // Unlike interstitials, each banner adapter is a local and its view is added to
        // adContainer as soon as it is made. A name matching no case adds nothing and reports no
        // failure, so the banner chain stops there.
        switch (adName) {
            case "facebook":
                FacebookProvider facebookAdapter = new FacebookProvider();
                facebookAdapter.callback = this;
                adContainer.addView(facebookAdapter.createBanner(this, adId));
                break;
            case "admob":
                AdMobProvider admobAdapter = new AdMobProvider();
                admobAdapter.callback = this;
                // This banner view is loaded here before being added; the other providers'
                // createBanner results are added as returned.
                com.google.android.gms.ads.AdView admobView = (com.google.android.gms.ads.AdView) admobAdapter.createBanner(this, adId);
                admobView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                adContainer.addView(admobView);
                break;
            case "appnext":
                AppnextProvider appnextAdapter = new AppnextProvider();
                appnextAdapter.callback = this;
                adContainer.addView(appnextAdapter.createBanner(this, adId));
                break;
            case "startapp":
                StartAppProvider startAppAdapter = new StartAppProvider();
                startAppAdapter.callback = this;
                adContainer.addView(startAppAdapter.createBanner(this, adId));
        }
    }

    /**
     * mkdirs also creates missing parent folders; if it can't, the later file open reports the
     * error.
     */
    private void createDirectory(String directoryName, String rootPath) {
        File dirFile = new File(rootPath + directoryName);
        if (!dirFile.isDirectory()) {
            dirFile.mkdirs();
        }
    }

    /**
     * Shows only an ad that loadProvider prepared under the same name; an unknown name does
     * nothing.
     */
    void showAd(String adName) {
        switch (adName) {
            case "facebook":
                facebookAdapter.show();
                break;
            case "admob":
                admobAdapter.show();
                break;
            case "startapp":
                startAppAdapter.show();
                break;
            case "appnext":
                appnextAdapter.show();
                break;
        }
    }
}
