package errorscreen;

import com.eltetix.laadpalen.ui.error.ErrorScreenActivity;

/**
 * Fills the injected fields of an ErrorScreenActivity.
 */
public interface ErrorScreenInjector {
    void inject(ErrorScreenActivity activity);
}
