/*
 * Contract that FaqFragmentBase.inject() casts its component to, to inject FaqDetailFragment.
 */
package app.dorvilix;

public interface FaqFragmentInjector {
  void injectFaqDetailFragment(FaqDetailFragment fragment);
}
