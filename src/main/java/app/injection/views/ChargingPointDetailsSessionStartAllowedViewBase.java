/*
 * Performs Hilt member injection for ChargingPointDetailsSessionStartAllowedView from the
 * constructor. injectView fetches the generated component through a lazily built
 * ViewComponentManager, casts it to the view's injector and passes this view in once.
 */
package app.injection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.eltetix.laadpalen.ui.view.ChargingPointDetailsSessionStartAllowedView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChargingPointDetailsSessionStartAllowedViewBase extends RelativeLayout implements GeneratedComponentManagerHolder {

    public ViewComponentManager componentManager;
    public boolean injected;

    public ChargingPointDetailsSessionStartAllowedViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because it is called here, injected fields are already set when the subclass constructor
        // body starts.
        injectView();
    }

    /**
     * No locking: the manager is made on the first call, and later calls return the same instance.
     */
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void injectView() {
        if (!this.injected) {
            // Setting the flag before the injector call keeps later calls from injecting twice.
            this.injected = true;
            ((ChargingPointDetailsSessionStartAllowedViewInjector) generatedComponent()).injectView((ChargingPointDetailsSessionStartAllowedView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
