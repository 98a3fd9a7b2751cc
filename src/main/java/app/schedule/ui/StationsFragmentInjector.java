package app.schedule.ui;

/**
 * BaseFragment casts its generatedComponent() result to this to inject a my-stations screen.
 */
public interface StationsFragmentInjector {
  void injectStationsFragment(BaseFragment fragment);
}
