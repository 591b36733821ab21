/*
 * Re-exports R.id values of the favorites screens as static ints, grouped by prefix: the sort
 * spinner's item row, the favorites fragment, and the saved news article row.
 */
package resources;

import com.selvoro.ge.app.R;

/**
 * View ids of the my-favorites layouts, read by their view bindings.
 */
public abstract class ViewIds {
    /**
     * Values come from R when the class loads, so renaming one of these ids in XML breaks the
     * build here.
     */
    public static int myFavSpnItem = R.id.my_fav_spn_item;
    public static int myFavImgArrow = R.id.my_fav_img_arrow;
    public static int myFavImgCheck = R.id.my_fav_img_check;
    public static int fragmentFavoritesRv = R.id.fragment_favorites_rv;
    public static int fragmentFavoritesSpnSort = R.id.fragment_favorites_spn_sort;
    public static int fragmentState = R.id.fragment_state;
    public static int newsArticleMetadata = R.id.news_article_metadata;
    public static int newsArticleRemoveBtn = R.id.news_article_remove_btn;
    public static int newsArticleRemoveImg = R.id.news_article_remove_img;
    public static int newsArticleTitle = R.id.news_article_title;
}
