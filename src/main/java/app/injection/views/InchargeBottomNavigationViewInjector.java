/*
 * InchargeBottomNavigationViewBase casts its generated component to this type to inject the view.
 */
package app.injection.views;

import com.eltetix.laadpalen.ui.view.InchargeBottomNavigationView;

public interface InchargeBottomNavigationViewInjector {
    void injectNavigationView(InchargeBottomNavigationView inchargeBottomNavigationView);
}
