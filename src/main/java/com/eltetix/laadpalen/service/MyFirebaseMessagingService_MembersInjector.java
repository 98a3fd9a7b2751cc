/*
 * Fills the three controller fields of a MyFirebaseMessagingService from providers held since
 * construction. On each call, injectMembers asks each provider once, in the order session
 * controller, payment method manager, device registrar, and writes the results through the static
 * setters. Callers can also use those setters directly with values they already hold.
 */
package com.eltetix.laadpalen.service;

import app.charging.LocalPaymentMethodManager;
import app.charging.DeviceRegistrar;
import app.charging.ChargingSessionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector {
  private final Provider<ChargingSessionController> chargingSessionControllerProvider;

  private final Provider<LocalPaymentMethodManager> paymentControllerProvider;

  private final Provider<DeviceRegistrar> userControllerProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<ChargingSessionController> chargingSessionControllerProvider,
      Provider<LocalPaymentMethodManager> paymentControllerProvider,
      Provider<DeviceRegistrar> userControllerProvider) {
    this.chargingSessionControllerProvider = chargingSessionControllerProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector create(
      Provider<ChargingSessionController> chargingSessionControllerProvider,
      Provider<LocalPaymentMethodManager> paymentControllerProvider,
      Provider<DeviceRegistrar> userControllerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(chargingSessionControllerProvider, paymentControllerProvider, userControllerProvider);
  }

  public void injectMembers(Object instance) {
    // Raw-typed entry point. Any argument that is not a MyFirebaseMessagingService fails the cast
    // with ClassCastException.
    injectMembers((MyFirebaseMessagingService) instance);
  }

  /**
   * Each call does a fresh get on every provider, so whether two injections share objects depends
   * on what each provider returns.
   */
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectChargingSessionController(instance, chargingSessionControllerProvider.get());
    injectPaymentController(instance, paymentControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  public static void injectChargingSessionController(MyFirebaseMessagingService instance,
      ChargingSessionController chargingSessionController) {
    instance.chargingSessionController = chargingSessionController;
  }

  public static void injectPaymentController(MyFirebaseMessagingService instance,
      LocalPaymentMethodManager paymentController) {
    // A direct field write, so the target field must be reachable from this package. Null is
    // stored unchanged.
    instance.paymentController = paymentController;
  }

  public static void injectUserController(MyFirebaseMessagingService instance,
      DeviceRegistrar userController) {
    instance.userController = userController;
  }
}
