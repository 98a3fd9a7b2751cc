package com.eltetix.laadpalen;

import backend.BackendServer;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests that run the app against the backend stand-in: it starts before the Application is created,
 * as the app reads its backend's address (api.baseUrl) while it starts. Each test has it fresh from the seed,
 * at the same address.
 */
public abstract class BackendStandInTest {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("api.baseUrl", server.baseUrl());
    }

    @Before
    public void freshBackend() throws Exception {
        int port = server.port();
        server.stop();
        server = BackendServer.start(port);
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("api.baseUrl");
        server.stop();
    }

    /** What the app's component holds under this getter, the instance the app's own classes are handed. */
    @SuppressWarnings("unchecked")
    protected static <T> T singleton(String getter) throws ReflectiveOperationException {
        Object component = ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).generatedComponent();
        Method method = component.getClass().getDeclaredMethod(getter);
        method.setAccessible(true);
        return (T) method.invoke(component);
    }
}
