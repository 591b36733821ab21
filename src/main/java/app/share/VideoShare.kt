package app.share

import app.content.ContentItem
import app.content.EventDetails

open class VideoShare(content: ContentItem, goal: String) : EventDetails() {
    init {
        category = "video"
        action = "${content.getName()}.${content.getId()}.${content.getPosition()}"
        label = "$goal.$action"
    }

    companion object
}
