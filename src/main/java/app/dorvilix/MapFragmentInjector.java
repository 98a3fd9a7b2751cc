/*
 * Contract that MapFragmentBase.inject() casts its component to, to inject MoreFragment.
 */
package app.dorvilix;

public interface MapFragmentInjector {
  void injectMoreFragment(MoreFragment fragment);
}
