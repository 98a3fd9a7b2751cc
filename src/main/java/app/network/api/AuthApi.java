package app.network.api;

import com.norratia.incharge.core.network.model.authentication.NetworkGetTokenRequestResponse;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls: each Object return is either the result or the coroutine suspension marker.
 */
public interface AuthApi {
  Object getAuthConfig(Continuation continuation);

  Object login(NetworkGetTokenRequestResponse body, Continuation continuation);

  Object getToken(String grantType, String clientId,
                  String clientSecret, String username,
                  String password, String scope, Continuation continuation);
}
