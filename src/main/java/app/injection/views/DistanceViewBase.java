package app.injection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eltetix.laadpalen.ui.view.DistanceView;

import qm.j_2;

import sm.b_2;
import sm.d_2;

/**
 * Injects this view once, from its constructor, through the generated component.
 */
public abstract class DistanceViewBase extends LinearLayout implements b_2 {
    public j_2 componentManager;

    public boolean injected;

    public DistanceViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside this constructor, so subclass constructor code has not run yet when fields
        // are injected.
        injectView();
    }

    /**
     * Created lazily on first use, without locking.
     */
    public final j_2 getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public j_2 createComponentManager() {
        return new j_2(this, false);
    }

    /**
     * The injected flag keeps injection to one call. A component that isn't a DistanceViewInjector
     * throws ClassCastException.
     */
    public void injectView() {
        if (!this.injected) {
            this.injected = true;
            ((DistanceViewInjector) generatedComponent()).injectDistanceView((DistanceView) d_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
