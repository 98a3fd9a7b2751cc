/*
 * A ViewPump interceptor that lets inflation finish and then rewrites menu item titles from string
 * resources recorded in shared companion state. Each menu detail pairs a menu item id with a
 * string resource id. applyTitles walks a menu recursively, and applyTitle replaces a leaf item's
 * title with the text of the first detail whose viewId matches. Popup menus are retitled whatever
 * the switch says, while bottom navigation, navigation drawer, navigation rail and bottom app bar
 * menus are retitled only when TranslationSwitches.menuTranslationEnabled is on.
 */
package lokalise

import android.content.res.Resources
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupMenu
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.navigationrail.NavigationRailView
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

class MenuTitleInterceptor : Interceptor {

    companion object {
        /**
         * Global mutable state shared by every interceptor instance; lookups scan it in insertion
         * order, so for duplicate viewIds the first entry wins.
         */
        val menuDetails = ArrayList<MenuDetail>()
        val preferenceDetails = mutableMapOf<String, PreferenceDetail>()
        val preferenceEntryDetails = mutableMapOf<String, PreferenceEntryDetail>()

        data class MenuDetail(
            val viewId: Int,
            val resId: Int
        )

        data class PreferenceDetail(
            val titleResId: Int,
            val summaryResId: Int
        )

        data class PreferenceEntryDetail(
            val entriesResId: Int,
            val entriesValueResId: Int,
        )

        fun applyTitles(resources: Resources, menu: Menu) {
            for (index in 0 until menu.size()) {
                val menuItem: MenuItem = menu.getItem(index)
                // An item with a submenu is not retitled itself; only its children are, through
                // recursion, so its own title stays as inflated.
                when (menuItem.hasSubMenu()) {
                    true -> applyTitles(
                        resources,
                        menuItem.subMenu!!
                    )
                    false -> applyTitle(resources, menuItem)
                }
            }
        }

        private fun applyTitle(resources: Resources, menuItem: MenuItem) {
            val menuDetail = menuDetails.find { (viewId, _) -> (viewId == menuItem.itemId) }

            // Items with no recorded detail keep whatever title inflation gave them.
            if (menuDetail != null) {
                menuItem.title = resources.getText(menuDetail.resId)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val response = chain.proceed(chain.request())
        val view: Any? = response.view
        when {
            // This branch is checked first, so popup menus are retitled even when menu translation
            // is switched off.
            view is PopupMenu -> {
                applyTitles(response.context.resources, view.menu)
            }
            TranslationSwitches.menuTranslationEnabled -> {
                if (view is BottomNavigationView) {
                    applyTitles(view.context.resources, view.menu)
                }
                if (view is NavigationView) {
                    applyTitles(view.context.resources, view.menu)
                }
                if (view is NavigationRailView) {
                    applyTitles(view.context.resources, view.menu)
                }
                if (view is BottomAppBar) {
                    applyTitles(view.context.resources, view.menu)
                }
            }
        }

        return response
    }

}
