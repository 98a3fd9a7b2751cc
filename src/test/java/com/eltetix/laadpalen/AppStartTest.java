package com.eltetix.laadpalen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import app.config.AppConfig;
import app.di2.DatabaseModule;

import backend.BackendServer;

import com.drarorio.app.InchargeApplication;
import com.eltetix.laadpalen.ui.activity.DashboardActivity;
import com.eltetix.laadpalen.ui.activity.SplashActivity;
import com.eltetix.laadpalen.ui.error.ErrorScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start, as AppMain runs it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends BackendStandInTest {

    @Test
    public void firstStartShowsTheSplashThenOnboarding() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InchargeApplication);
        Activity splash = AppMain.launch();
        assertTrue(splash instanceof SplashActivity);
        int devices = server.state().devices().size();
        assertNotNull(splash.findViewById(R.id.logoImage));

        Intent next = AppMain.nextScreen(splash, 10_000);
        assertNotNull("the splash moved on", next);
        assertEquals("com.drarorio.app.onboarding.ui.AppOnboardingActivity", next.getComponent().getClassName());
        assertEquals("onboarding comes before the device registers", devices, server.state().devices().size());
    }

    @Test
    public void startAfterOnboardingRegistersTheDeviceThenAsksForTheTerms() throws Exception {
        new AppConfig(RuntimeEnvironment.getApplication()).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true);
        int devices = server.state().devices().size();
        Activity splash = AppMain.launch();

        Intent next = AppMain.nextScreen(splash, 10_000);
        assertNotNull("the splash moved on", next);
        assertEquals("com.eltetix.laadpalen.ui.activity.TermsAndConditionsActivity", next.getComponent().getClassName());
        assertEquals("the stand-in registered the device", devices + 1, server.state().devices().size());

        // A second start finds the device's token: it checks the version and registers no new device.
        int requests = server.state().requests().size();
        Intent again = AppMain.nextScreen(AppMain.launch(), 10_000);
        assertEquals("com.eltetix.laadpalen.ui.activity.TermsAndConditionsActivity", again.getComponent().getClassName());
        List<String> seen = server.state().requests().subList(requests, server.state().requests().size());
        assertTrue(seen.contains("GET version"));
        assertEquals(devices + 1, server.state().devices().size());
        assertEquals("the database opens at its schema version", 4,
                DatabaseModule.INSTANCE.provideDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().getVersion());
    }

    @Test
    public void aSignedInUsersStartRegistersTheDeviceAgain() throws Exception {
        AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true);
        config.setFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED, true);
        AppMain.nextScreen(AppMain.launch(), 10_000);
        String deviceId = config.getString(AppConfig.StringKey.DEVICE_ID);
        server.state().login(deviceId, "test.user@example.com");

        Intent next = AppMain.nextScreen(AppMain.launch(), 10_000);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("the second start registered the device again", 2, server.state().device(deviceId).registrations);
    }

    @Test
    public void aStoppedServerShowsTheErrorScreenWhoseRetryGoesOnOnceItIsBack() throws Exception {
        new AppConfig(RuntimeEnvironment.getApplication()).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true);
        int port = server.port();
        server.stop();
        Intent error = AppMain.nextScreen(AppMain.launch(), 10_000);
        assertEquals(ErrorScreenActivity.class.getName(), error.getComponent().getClassName());

        server = BackendServer.start(port);
        Activity screen = Robolectric.buildActivity(ErrorScreenActivity.class, error).setup().get();
        screen.findViewById(R.id.retry_button).performClick();
        Intent splash = AppMain.nextScreen(screen, 5_000);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Intent next = AppMain.nextScreen(Robolectric.buildActivity(SplashActivity.class, splash).setup().get(), 10_000);
        assertEquals("com.eltetix.laadpalen.ui.activity.TermsAndConditionsActivity", next.getComponent().getClassName());
    }
}
