package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norratia.feature.favorites.favorite.FavoriteFragment;

import mm.a_2;

import qm.g_2;

import sm.b_2;
import sm.c_2;
import sm.d_2;

public abstract class FavoriteFragmentBase extends Fragment implements b_2 {

    public ContextWrapper contextWrapper;
    public boolean contextFix;
    /**
     * Marked volatile so the double-checked creation in getComponentManager publishes a fully
     * built manager to other threads.
     */
    public volatile g_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public FavoriteFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper and contextFix are built only once; later calls reuse them even if the host
     * context changes.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            this.contextFix = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and contextFix false, returns null rather than building a wrapper.
        if (super.getContext() == null && !this.contextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Both onAttach overloads call injectFragment; the injected flag limits injection to the
        // first call.
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must target the activity the existing wrapper already wraps; otherwise
        // the check fails with this message.
        c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the context from g_2.c instead of the plain
        // one.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pm.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * The second null check inside the lock stops two threads from each creating a manager.
     */
    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * A component that isn't a FavoriteFragmentInjector throws ClassCastException.
     */
    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((FavoriteFragmentInjector) generatedComponent()).injectFragment((FavoriteFragment) d_2.a(this));
        }
    }
}
