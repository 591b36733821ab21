package events

import app.content.ContentItem
import app.content.EventDetails

/**
 * A click on an item of a rail: the category is the kind of content clicked, the action names the
 * rail (by its title), and the label the item (name, id, position) and the rail's selected
 * position, dot-joined like the share events.
 */
class ClickEvent(railTitle: String, content: ContentItem, selectedPosition: Int, contentType: String) : EventDetails() {
    init {
        category = contentType
        action = "click.$railTitle"
        label = "${content.name}.${content.id}.${content.position}.$selectedPosition"
    }
}
