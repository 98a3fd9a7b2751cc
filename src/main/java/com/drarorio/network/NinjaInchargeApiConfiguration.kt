/*
 * Picks the API configuration for the build type; since the when is an expression, each
 * AppBuildType value needs a branch here.
 */
package com.drarorio.network

import app.network.ApiConfiguration
import com.drarorio.domain.AppBuildType

class NinjaInchargeApiConfiguration(
  val appBuildType: AppBuildType,
) : InchargeApiConfiguration {

  override fun provideInchargeApiConfiguration(): ApiConfiguration {
    return when (appBuildType) {
      AppBuildType.PRODUCTION -> ApiConfiguration.PRODUCTION
      AppBuildType.ACCEPTANCE -> ApiConfiguration.ACCEPTANCE
    }
  }
}
