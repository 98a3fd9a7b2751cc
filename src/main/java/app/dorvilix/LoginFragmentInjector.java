package app.dorvilix;

/**
 * LoginFragmentBase casts its generatedComponent() result to this to inject a
 * DorviLixFragment.
 */
public interface LoginFragmentInjector {
  void injectDorviLixFragment(DorviLixFragment fragment);
}
