/*
 * Function type that maps a string id to a FeedItem.
 */
package com.dortavik.feedcore.core.typealiases

typealias PreFeedSDK = (id: String) -> FeedItem
