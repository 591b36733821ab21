/*
 * Video share event labelled goal.network.name.id, replacing the label VideoShare set.
 */
package app.share

import app.content.ContentItem

class SocialShare(content: ContentItem, goal: String, socialNetwork: String) : VideoShare(content, goal) {
    init {
        label = "$goal.$socialNetwork.${content.name}.${content.id}"
    }
}
