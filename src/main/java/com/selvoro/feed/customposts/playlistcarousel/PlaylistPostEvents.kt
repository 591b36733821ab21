package com.selvoro.feed.customposts.playlistcarousel

interface PlaylistPostEvents {
    /**
     * The url may be null.
     */
    fun onClickPostUrl(url: String?)
    /**
     * This callback method is used to notify whether
     * horizontal scrolling of the playlist carousel
     * is in execution
     */
    fun onScrollingHorizontally(isScrolling: Boolean)
}
