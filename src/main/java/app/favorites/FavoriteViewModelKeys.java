package app.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FavoriteViewModelKeys implements Factory {
    /**
     * Derived from the class name in FavoriteViewModelNames through
     * Preconditions.checkNotNullFromProvides, then cast to String.
     */
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(FavoriteViewModelNames.getViewModelClassName());
    }
}
