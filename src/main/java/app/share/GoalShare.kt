/*
 * Video share event whose label concatenates goal, name, id and position without separators.
 */
package app.share

import app.content.ContentItem

class GoalShare(content: ContentItem, goal: String) : VideoShare(content, goal) {
    init {
        label = "$goal${content.name}${content.id}${content.position}"
    }
}
