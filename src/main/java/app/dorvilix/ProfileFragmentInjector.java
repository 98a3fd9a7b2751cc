/*
 * Contract that ProfileFragmentBase.inject() casts its component to, to inject SettingsFragment.
 */
package app.dorvilix;

public interface ProfileFragmentInjector {
  void injectSettingsFragment(SettingsFragment fragment);
}
