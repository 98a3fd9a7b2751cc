package search;

import com.norratia.feature.search.SearchActivity;

/**
 * Fills the injected fields of a SearchActivity (the entry point Hilt generates for it).
 */
public interface SearchActivity_GeneratedInjector {
    void injectSearchActivity(SearchActivity searchActivity);
}
