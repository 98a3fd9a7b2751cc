package com.norratia.incharge.core.network.retrofit;

public abstract class BaseUrlHolderOne {

    /**
     * Not final: any assignment changes what getApiBaseUrl returns afterwards. A run points it
     * elsewhere with the system property api.baseUrl, as app.network.ApiConfiguration does.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "https://api-gateway.example/emobility/");

    public static final String getApiBaseUrl() {
        return baseUrl;
    }

}
