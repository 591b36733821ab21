/*
 * Exposes the playkit feed CommercialTypes under a shorter name in this package.
 */
package com.selvoro.baseviews.typealiases

typealias FeedCommercialTypes = com.selvoro.playkit.commercial.feed.CommercialTypes
