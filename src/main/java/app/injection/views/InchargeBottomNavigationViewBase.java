/*
 * Constraint-layout base through which InchargeBottomNavigationView is Hilt-injected at
 * construction time. The constructor calls injectView, which gets the generated component from a
 * lazily built ViewComponentManager and injects this view once through its navigation-view
 * injector.
 */
package app.injection.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.ui.view.InchargeBottomNavigationView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InchargeBottomNavigationViewBase extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public InchargeBottomNavigationViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injecting from the base constructor fills fields before the subclass constructor body
        // runs.
        injectView();
    }

    public final ViewComponentManager componentManager() {
        // Made on first use without locking and returned unchanged afterwards.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void injectView() {
        if (!this.injected) {
            // The flag is set first, so repeat calls skip injection.
            this.injected = true;
            ((InchargeBottomNavigationViewInjector) generatedComponent()).injectNavigationView((InchargeBottomNavigationView) UnsafeCasts.unsafeCast(this));
        }
    }
}
