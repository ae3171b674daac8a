/*
 * Test helpers that drive the app under Robolectric the way a device would. serve fakes the config
 * server on the port of the app's key_url string, device prepares the content provider and
 * external storage, and launch resets the static splash config before starting the launcher.
 * waitFor pumps the main looper with real sleeps so background work can finish. next picks up the
 * activity a screen started and builds it, and openMain chains these from launch through the
 * splash's close button to MainActivity.
 */
package com.rentevio.monster.schools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import panelserver.PanelServer;

/**
 * The host's part, as a device does it: the declared Picasso provider, the launcher activity from
 * the manifest, the main looper and the activities that a screen starts.
 */
final class Host {
    /**
     * Only one server runs at a time, since serve stops the previous one before binding the same
     * port again.
     */
    private static HttpServer server;

    static int configPort() throws Exception {
        // The port comes from the app's own base address, so the fake server answers where the app
        // fetches.
        return new URL(RuntimeEnvironment.getApplication().getString(R.string.key_url)).getPort();
    }

    /** Serves the config page, "#DOC#" and then the given JSON, where the strings send the app. */
    static HttpServer serveConfig(String json) throws Exception {
        return servePage("<html><body>#DOC#" + json + "</body></html>");
    }

    static HttpServer servePage(String page) throws Exception {
        return serve("text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves the body where the strings send the app, in place of the one served before. */
    static HttpServer serve(String contentType, byte[] body) throws Exception {
        if (server != null) {
            server.stop(0);
        }
        // The supplier always hands back the same bytes.
        server = PanelServer.serve(configPort(), contentType, () -> body);
        return server;
    }

    static String config(boolean adsEnabled, String providerNames, String providerIds) {
        // Built by plain concatenation, so names and ids must contain no quotes. promoUrl and both
        // banner lists are left empty.
        return "{\"promoUrl\":\"\",\"packageName\":\"com.example.game\",\"adsEnabled\":" + adsEnabled
                + ",\"providerNames\":\"" + providerNames + "\",\"providerIds\":\"" + providerIds
                + "\",\"bannerNames\":\"\",\"bannerIds\":\"\"}";
    }

    /** The device's part: the declared Picasso provider, and one external storage for the run. */
    static void device() {
        Context app = RuntimeEnvironment.getApplication();
        // Registers Picasso's content provider under its declared authority: package name plus
        // ".com.squareup.picasso".
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // FileProvider keeps the storage root of its first use for the run, as a device keeps its own.
        Path external = Paths.get("target", "external").toAbsolutePath();
        // Deletes files left by earlier tests, so existence checks see only this run's copies.
        // listFiles returns null while the folder does not exist yet.
        File[] saved = external.resolve("Download").toFile().listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
        ShadowEnvironment.setExternalStorageDirectory(external);
    }

    /** Starts the manifest's launcher activity on the device. */
    static Activity launch() throws Exception {
        // Cleared first, so a config from an earlier test cannot satisfy a wait for panelConfig.
        SplashActivity.panelConfig = null;
        device();
        Context app = RuntimeEnvironment.getApplication();
        Intent launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Taken from the manifest's launch intent instead of being named, so the tests follow
        // whichever activity is declared as launcher.
        Class<? extends Activity> launcher = Class.forName(launchIntent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launchIntent).setup().get();
    }

    /** Runs the main looper, with real time for the background tasks, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean holds = condition.getAsBoolean();
        // At most 200 rounds of 50 ms, about ten seconds, before the assertion fails.
        for (int i = 0; i < 200 && !holds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep lets background threads progress between looper runs.
            Thread.sleep(50);
            holds = condition.getAsBoolean();
        }
        assertTrue(holds);
    }

    static void advance(long millis) {
        // Moves the main looper's clock forward, running delayed tasks that fall due within the
        // given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the next activity that the screen starts, checks its class and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup runs create, start and resume, so the new activity's onCreate and its waterfall
        // run.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The mods list once it shows a card for each mod. */
    static RecyclerView cards(MainActivity main) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.modList);
        // Waits until the RecyclerView has laid out one child per mod.
        waitFor(() -> list.getChildCount() == MainActivity.MODS.size());
        return list;
    }

    /** From the launcher to MainActivity: the config is fetched and the splash's close button tapped. */
    static MainActivity openMain() throws Exception {
        SplashActivity splash = (SplashActivity) launch();
        // A listener on the close image is taken as the sign that the splash is ready.
        waitFor(() -> shadowOf(splash.closeSubscribeImage).getOnClickListener() != null);
        // The close image appears only after three seconds, as SplashActivityTest checks.
        advance(3000);
        splash.closeSubscribeImage.performClick();
        return next(splash, MainActivity.class);
    }
}
