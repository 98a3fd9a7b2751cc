/*
 * Copies one ChargingSessionController and one AnalyticsTracker into a DownloadDorviLixService by
 * writing its fields directly. The providers are fixed at construction or through create, and
 * injectMembers pulls one value from each in a set order, controller first. The two static setters
 * can also be called alone with values the caller already holds.
 */
package com.eltetix.laadpalen.service;

import app.analytics.AnalyticsTracker;

import app.charging.ChargingSessionController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both fields of DownloadDorviLixService. Each injectMembers call asks both providers
 * again.
 */
public final class DownloadDorviLixService_MembersInjector implements MembersInjector {
  private final Provider<ChargingSessionController> chargingSessionControllerProvider;

  private final Provider<AnalyticsTracker> nuonAnalyticsProvider;

  public DownloadDorviLixService_MembersInjector(
      Provider<ChargingSessionController> chargingSessionControllerProvider,
      Provider<AnalyticsTracker> nuonAnalyticsProvider) {
    this.chargingSessionControllerProvider = chargingSessionControllerProvider;
    this.nuonAnalyticsProvider = nuonAnalyticsProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the raw MembersInjector.
   */
  public static MembersInjector create(
      Provider<ChargingSessionController> chargingSessionControllerProvider,
      Provider<AnalyticsTracker> nuonAnalyticsProvider) {
    return new DownloadDorviLixService_MembersInjector(chargingSessionControllerProvider, nuonAnalyticsProvider);
  }

  public void injectMembers(Object instance) {
    // Raw-typed entry point. Any argument that is not a DownloadDorviLixService fails this cast
    // with ClassCastException.
    injectMembers((DownloadDorviLixService) instance);
  }

  public void injectMembers(DownloadDorviLixService instance) {
    injectChargingSessionController(instance, chargingSessionControllerProvider.get());
    injectNuonAnalytics(instance, nuonAnalyticsProvider.get());
  }

  public static void injectChargingSessionController(
      DownloadDorviLixService instance,
      ChargingSessionController chargingSessionController) {
    // A plain field write, so the target field must be reachable from this package. A null
    // argument is stored unchanged.
    instance.chargingSessionController = chargingSessionController;
  }

  public static void injectNuonAnalytics(DownloadDorviLixService instance,
      AnalyticsTracker nuonAnalytics) {
    instance.nuonAnalytics = nuonAnalytics;
  }
}
