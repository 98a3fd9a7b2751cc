package com.eltetix.laadpalen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start (README): the backend stand-in starts on this machine and the app is pointed
 * at it (system property api.baseUrl), Robolectric creates the manifest's Application, the launcher
 * activity is started by the launcher intent and resumed, then what the screen shows is printed,
 * the window is saved as target/screen.png and the screen it moves on to is named; -Dtaps then
 * walks on through the app as a user's taps would (on views, and on Compose screens by their texts). Run it with
 * {@code mvn -q test -Dtest=AppMain -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class AppMain {

    private static Application withProviders;

    /** Starts the launcher activity as Android's home screen would, and resumes it. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (withProviders != app) {
            // Android creates the manifest's content providers when the app's process starts
            // (Firebase initialises itself in one); Robolectric leaves that to the host.
            withProviders = app;
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA)
                    .providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launcher);
        shown.clear();
        shown.push(controller);
        return controller.setup().get();
    }

    /** Runs the main looper until the activity starts another screen, or the time is up. */
    public static Intent nextScreen(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static backend.BackendServer server;

    /** The screens started, the one on top first. */
    private static final java.util.Deque<ActivityController<? extends Activity>> shown = new java.util.ArrayDeque<>();

    /** The backend stand-in starts before the Application, which reads its address as it starts. */
    @org.junit.BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty("api.baseUrl") == null) {
            server = backend.BackendServer.start(0);
            System.setProperty("api.baseUrl", server.baseUrl());
            System.setProperty("places.baseUrl", server.placesBaseUrl());
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend: " + System.getProperty("api.baseUrl"));
        // The map's renderer and the device's position are stand-ins; -Dlocation=lat,lng sets the position.
        com.google.android.gms.maps.StandInMaps.install();
        String[] at = System.getProperty("location", "52.3731,4.8922").split(",");
        com.google.android.gms.location.StandInFusedLocationClient.setLocation(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Activity activity = launch();
        show(activity);
        Intent next = nextScreen(activity, 10_000);
        System.out.println("Next screen: " + describe(next));
        // -Dtaps="a;b;...": a user's taps, each on the control whose id name or text it gives
        // ("back" presses back); the screen each opens is started and shown in turn.
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isBlank()) {
                continue;
            }
            activity = open(next, activity);
            System.out.println("Tap: " + tap);
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else {
                View target = find(shownWindow(activity), tap.trim());
                if (target != null) {
                    target.performClick();
                } else if (!ComposeNodes.click(shownWindow(activity), tap.trim())) {
                    throw new AssertionError("Nothing to tap named " + tap);
                }
            }
            next = nextScreen(activity, 5_000);
            if (next == null && activity.isFinishing() && shown.size() > 1) {
                // The screen closed: the one below it comes back to the front and starts again.
                shown.pop().pause().stop().destroy();
                activity = shown.peek().pause().stop().restart().resume().get();
                System.out.println("Back to: " + activity.getClass().getName());
                next = nextScreen(activity, 10_000);
            }
            System.out.println("Next screen: " + describe(next));
            if (next == null || next.getComponent() == null) {
                show(activity);
            }
        }
        open(next, activity);
        if (server != null) {
            server.stop();
            System.clearProperty("api.baseUrl");
            System.clearProperty("places.baseUrl");
        }
    }

    /** Starts and shows the app's screen that was opened last; with none, the activity stays on top. */
    private static Activity open(Intent next, Activity activity) throws Exception {
        if (next == null || next.getComponent() == null) {
            return activity;
        }
        shown.push(Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
        show(shown.peek().get());
        return shown.peek().get();
    }

    /** A screen of the app by its class, another app's (the browser) by what it is to show. */
    private static String describe(Intent next) {
        return next == null ? "none" : next.getComponent() != null ? next.getComponent().getClassName()
                : next.getAction() + " " + next.getData();
    }

    /** The window on top: a dialog the screen shows, else the screen's own. */
    private static View shownWindow(Activity activity) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Prints what the screen shows and saves its picture as target/screen.png. */
    private static void show(Activity activity) throws Exception {
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("Screen: " + activity.getClass().getName());
        View root = shownWindow(activity).getRootView();
        print(root, "  ");
        for (String text : ComposeNodes.texts(root)) {
            System.out.println("  Compose: " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static View find(View view, String tap) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (name(view).equals(" #" + tap)
                || view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(tap)) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), tap);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() != View.NO_ID && view.getId() > 0 ? name(view) : "";
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        } else if (view.isClickable() || !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String name(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
