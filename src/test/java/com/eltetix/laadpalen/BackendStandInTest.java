package com.eltetix.laadpalen;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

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
}
