package resources;

import com.selvoro.ge.app.R;

/**
 * Layouts of the my-favorites screen, inflated by their view bindings.
 */
public abstract class LayoutIds {
    public static int myFavoritesFragment = R.layout.my_favorites_fragment;
    public static int myFavoritesFeedSpinnerSortView = R.layout.my_favorites_feed_spinner_sort_view;
    public static int myFavoritesFeedSpinnerSortDropdownItem = R.layout.my_favorites_feed_spinner_sort_dropdown_item;
    public static int newsArticle = R.layout.news_article;
}
