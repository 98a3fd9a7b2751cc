/*
 * Contract that SettingsFragmentBase.inject() casts its component to, to inject FaqFragment.
 */
package app.dorvilix;

public interface SettingsFragmentInjector {
  void injectFaqFragment(FaqFragment fragment);
}
