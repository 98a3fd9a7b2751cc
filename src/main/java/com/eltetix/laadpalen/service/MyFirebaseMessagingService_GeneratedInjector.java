/*
 * Hilt_MyFirebaseMessagingService casts its component to this type and passes the service to this
 * method.
 */
package com.eltetix.laadpalen.service;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
