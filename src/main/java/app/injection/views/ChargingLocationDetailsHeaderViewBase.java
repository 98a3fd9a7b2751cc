/*
 * Hilt injection for ChargingLocationDetailsHeaderView happens in the constructor. There,
 * injectView asks a lazily made ViewComponentManager for the generated component and passes this
 * view to the header-view injector a single time.
 */
package app.injection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.eltetix.laadpalen.ui.view.ChargingLocationDetailsHeaderView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChargingLocationDetailsHeaderViewBase extends FrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;

    public boolean injected;

    public ChargingLocationDetailsHeaderViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because this runs in the base constructor, the injected fields are filled before the
        // subclass constructor body runs.
        injectView();
    }

    /**
     * Created on the first call, without any lock; the constructor's injectView is what reaches it
     * first.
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
            this.injected = true;
            ((ChargingLocationDetailsHeaderViewInjector) generatedComponent()).injectHeaderView((ChargingLocationDetailsHeaderView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
