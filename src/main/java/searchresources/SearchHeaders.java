package searchresources;

public abstract class SearchHeaders {
    public static final int recentSearches = com.eltetix.laadpalen.R.string.recent_searches;
}
