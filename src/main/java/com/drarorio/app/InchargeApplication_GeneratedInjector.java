package com.drarorio.app;

/**
 * Fills the injected fields of the application, as Hilt's generated injector would.
 */
public interface InchargeApplication_GeneratedInjector {
  void injectInchargeApplication(InchargeApplication inchargeApplication);
}
