/*
 * Single-method source of an ApiConfiguration, injected into the ChargingApi factory in this
 * package.
 */
package com.drarorio.network;

import app.network.ApiConfiguration;

public interface InchargeApiConfiguration {
    ApiConfiguration provideInchargeApiConfiguration();
}
