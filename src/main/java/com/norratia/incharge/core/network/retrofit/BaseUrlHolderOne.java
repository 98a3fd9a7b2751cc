/*
 * Keeps a base URL in a mutable static field, and getApiBaseUrl returns its current value.
 */
package com.norratia.incharge.core.network.retrofit;

public abstract class BaseUrlHolderOne {

    public static String baseUrl = "https://api-gateway.example/emobility/";

    public static final String getApiBaseUrl() {
        return baseUrl;
    }

}
