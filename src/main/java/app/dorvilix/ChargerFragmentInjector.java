/*
 * Contract that ChargerFragmentBase.inject() casts its generated component to, to inject
 * MyProfileFragment.
 */
package app.dorvilix;

public interface ChargerFragmentInjector {
  void injectMyProfileFragment(MyProfileFragment fragment);
}
