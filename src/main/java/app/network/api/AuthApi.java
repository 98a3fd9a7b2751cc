/*
 * Declares authentication calls in Kotlin suspend style, where each method takes a Continuation
 * last and returns Object, either its typed result or the suspension marker. getToken receives
 * every request field, the token URL included, as a separate string.
 */
package app.network.api;

import com.norratia.incharge.core.network.model.authentication.NetworkAuthConfigResponse;
import com.norratia.incharge.core.network.model.authentication.NetworkGetTokenRequestResponse;

import kotlin.coroutines.Continuation;

public interface AuthApi {
  Object getAuthConfig(Continuation<? super NetworkAuthConfigResponse> continuation);

  Object login(NetworkGetTokenRequestResponse body, Continuation<? super kotlin.Unit> continuation);

  Object getToken(String grantType, String clientId,
                  String code, String redirectUri,
                  String codeVerifier, String tokenUrl, Continuation<? super NetworkGetTokenRequestResponse> continuation);
}
