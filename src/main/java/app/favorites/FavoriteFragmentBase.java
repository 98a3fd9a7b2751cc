/*
 * Gives the favorites fragment Hilt injection: when attached, it wraps the host context and then
 * injects itself once through the component of a lazily built FragmentComponentManager. getContext
 * hands out the wrapper instead of the plain context. Default ViewModels come from Hilt's fragment
 * factory wrapped around the usual one. Both onAttach overloads call initializeContext before
 * injectFragment, so the wrapper exists before injection.
 */
package app.favorites;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norratia.feature.favorites.favorite.FavoriteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FavoriteFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once, by the first call to initializeContext, and reused by getContext after that.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the base context together with the wrapper; when true, getContext keeps returning
     * the wrapper after the fragment's own context is gone.
     */
    public boolean contextFix;
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps injection to a single run, although onAttach may be called more than once.
     */
    public boolean injected = false;

    public FavoriteFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag off, this returns null, just as a detached Fragment
        // does.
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
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come from the activity the existing wrapper was built for;
        // otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the context from FragmentComponentManager.c instead of the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check under componentLock stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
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
        return componentManager().generatedComponent();
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before the injector call, so a call that re-enters during injection
            // does nothing; the cast fails unless this object is a FavoriteFragment.
            this.injected = true;
            ((FavoriteFragmentInjector) generatedComponent()).injectFragment((FavoriteFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
