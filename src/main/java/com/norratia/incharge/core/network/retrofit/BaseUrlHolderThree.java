package com.norratia.incharge.core.network.retrofit;

public abstract class BaseUrlHolderThree {

    /**
     * Not final: any assignment changes what getApiBaseUrl returns afterwards.
     */
    public static String baseUrl = "https://api-gateway.example/emobility/";

    public static final String getApiBaseUrl() {
        // A run can point the gateway elsewhere, as it does the main API (ApiConfiguration).
        return System.getProperty(app.network.ApiConfiguration.BASE_URL_PROPERTY, baseUrl);
    }

}
