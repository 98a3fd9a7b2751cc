// Stand-in for the Lokalise SDK's RetrofitRequest (no registry serves the SDK): the Retrofit service
// interface; the app calls none of its endpoints.
package com.lokalise.sdk.api;

public interface RetrofitRequest {
}
