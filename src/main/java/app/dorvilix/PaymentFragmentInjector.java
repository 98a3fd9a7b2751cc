/*
 * Contract that PaymentFragmentBase.inject() casts its component to, to inject
 * InchargeMapFragment.
 */
package app.dorvilix;

public interface PaymentFragmentInjector {
  void injectInchargeMapFragment(InchargeMapFragment fragment);
}
