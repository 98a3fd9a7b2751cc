package com.eltetix.laadpalen.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.math.BigDecimal;

import app.charging.MoneyAuthorizationManager;
import app.config.AppConfig;

import com.drarorio.domain.model.MoneyAuthorizationInfo;
import com.eltetix.laadpalen.AppMain;

import dagger.hilt.internal.GeneratedComponentManager;

import com.eltetix.laadpalen.BackendStandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The money a session pre-authorises: synced from the backend per country, then looked up by a point's country. */
@RunWith(RobolectricTestRunner.class)
public class MoneyAuthorizationTest extends BackendStandInTest {

    @Test
    public void syncStoresEachCountrysAmountInItsCurrency() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppConfig(app).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true);
        assertNotNull("the start registers the device", AppMain.nextScreen(AppMain.launch(), 10_000));
        Object component = ((GeneratedComponentManager<?>) app).generatedComponent();
        java.lang.reflect.Method getter = component.getClass().getMethod("getMoneyAuthorizationManager");
        getter.setAccessible(true);
        MoneyAuthorizationManager manager = (MoneyAuthorizationManager) getter.invoke(component);

        assertNull("nothing before the first sync", manager.findMoneyAuthorizationInfo("Netherlands"));
        manager.syncMoneyAuthorizationInfo();
        MoneyAuthorizationInfo netherlands = null;
        for (int i = 0; i < 500 && netherlands == null; i++) {
            Thread.sleep(10);
            netherlands = manager.findMoneyAuthorizationInfo("Netherlands");
        }
        assertNotNull(netherlands);
        assertEquals(0, new BigDecimal("50").compareTo(netherlands.getAuthorizationAmount()));
        assertEquals("EUR", netherlands.getCurrency());
        assertEquals("SEK", manager.findMoneyAuthorizationInfo("Sweden").getCurrency());
        assertNull(manager.findMoneyAuthorizationInfo("Belgium"));
    }
}
