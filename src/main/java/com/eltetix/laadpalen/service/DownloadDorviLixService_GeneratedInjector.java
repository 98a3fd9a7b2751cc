/*
 * Contract the service's component has to fulfil: Hilt_DownloadDorviLixService casts its component
 * to this type and passes the service to this method.
 */
package com.eltetix.laadpalen.service;

public interface DownloadDorviLixService_GeneratedInjector {
  void injectDownloadDorviLixService(
      DownloadDorviLixService downloadDorviLixService);
}
