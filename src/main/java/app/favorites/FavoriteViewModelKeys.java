package app.favorites;

import tm.b_2;
import tm.c_2;

public abstract class FavoriteViewModelKeys implements c_2 {
    /**
     * Derived from the class name in FavoriteViewModelNames through b_2.d, then cast to String.
     */
    public static String getViewModelKey() {
        return (String) b_2.d(FavoriteViewModelNames.getViewModelClassName());
    }
}
