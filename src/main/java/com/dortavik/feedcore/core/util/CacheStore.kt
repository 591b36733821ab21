/*
 * Process-wide mutable map from string keys to FeedAdView, shared by every caller through one
 * object.
 */
package com.dortavik.feedcore.core.util

import com.dortavik.feedcore.domain.model.FeedAdView

object CacheStore {

    var cacheList : HashMap<String, FeedAdView> = HashMap<String, FeedAdView>()
}
