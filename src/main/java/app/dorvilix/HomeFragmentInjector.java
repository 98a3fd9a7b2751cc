/*
 * Contract that HomeFragmentBase.inject() casts its component to, to inject LegalFragment.
 */
package app.dorvilix;

public interface HomeFragmentInjector {
  void injectLegalFragment(LegalFragment fragment);
}
