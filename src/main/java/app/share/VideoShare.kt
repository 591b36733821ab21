/*
 * Fills a video event: name "intro", id 7 and position 3 give action "intro.7.3", and goal "share"
 * gives label "share.intro.7.3". Subclass init blocks run afterwards and overwrite label.
 */
package app.share

import app.content.ContentItem
import app.content.EventDetails

open class VideoShare(content: ContentItem, goal: String) : EventDetails() {
    init {
        category = "video"
        action = "${content.name}.${content.id}.${content.position}"
        label = "$goal.$action"
    }

    companion object
}
