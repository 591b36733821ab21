/*
 * Post subtype holding nullable ad placement fields that default to empty strings, while the
 * inherited post fields keep their empty defaults.
 */
package com.selvoro.hometeams.domain.entity

class AdPost(
    val injectedAfterPostID: String? = "",
    val tvgPos: String? = "",
    val type: String? = "",
    val cmsID: String? = "",
    val accountID: String? = "",
    val unit: String? = ""
) : Post() {

}
