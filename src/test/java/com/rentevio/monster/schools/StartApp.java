/*
 * Walks the app screen by screen without a device: a local HTTP server answers the config request,
 * then each activity is built, left to run, read and swapped for the one it started. Per screen,
 * forty rounds of Host.advance(100) with a 50 ms sleep give background threads about 2 s of wall
 * time before the screen is read. The walk stops once a screen starts nothing or starts an intent
 * with no component.
 */
package com.rentevio.monster.schools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import panelserver.PanelServer;

/**
 * Starts the app as a device does, in Robolectric: mvn -q test -Dtest=StartApp. It serves
 * stubs/panel.json from the config page stand-in, launches the manifest's launcher activity, runs
 * the main looper through the screens' timers and starts each activity that the shown one asks for,
 * printing each screen and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Walks the view tree depth-first in child order, so texts print in layout nesting order.
     * isShown() also needs every ancestor visible, and the loop condition ends the recursion at
     * any view that is not a ViewGroup.
     */
    private static void visibleTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void start() throws Exception {
        // Started before the launch so the first screen's config request finds it; the file is
        // read again per request.
        HttpServer server = PanelServer.start(Host.configPort(), Paths.get("stubs/panel.json"));
        Activity screen = Host.launch();
        while (screen != null) {
            // Real time for the background fetches, looper time for the timers.
            for (int i = 0; i < 40; i++) {
                Host.advance(100);
                // A fetch slower than the roughly 2 s total would still be running when the screen
                // is printed.
                Thread.sleep(50);
            }
            List<String> texts = new ArrayList<>();
            visibleTexts(screen.getWindow().getDecorView(), texts);
            System.out.println(screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
            if (screen instanceof SplashActivity) {
                System.out.println("Config fetched from the stand-in server: " + new Gson().toJson(SplashActivity.panelConfig));
            }
            // The returned intent is taken off Robolectric's record, so each started intent is
            // followed once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // setup() runs create, start, resume and visible, so the next pass reads a screen that
            // has already been laid out.
            screen = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop(0);
    }
}
