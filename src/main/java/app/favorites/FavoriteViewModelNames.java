/*
 * Returns the favorites view model's fully qualified class name, which FavoriteViewModelKeys uses.
 */
package app.favorites;

public abstract class FavoriteViewModelNames {
    public static String getViewModelClassName() {
        return "com.norratia.feature.favorites.favorite.FavoriteViewModel";
    }
}
