/*
 * Lets the generated component fill a FavoriteFragment's members; FavoriteFragmentBase calls it
 * once.
 */
package app.favorites;

import com.norratia.feature.favorites.favorite.FavoriteFragment;

public interface FavoriteFragmentInjector {
    void injectFragment(FavoriteFragment favoriteFragment);
}
