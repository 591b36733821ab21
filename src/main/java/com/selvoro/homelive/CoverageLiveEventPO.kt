/*
 * Models a live coverage event as a list item whose identity is its url. List diffing treats two
 * items as the same when their urls match, and reports a change only when infoBoxTitle differs.
 * The competition type is read from a string by exact enum name.
 */
package com.selvoro.homelive

import android.os.Bundle

data class CoverageLiveEventPO(
    override val url: String,
    override val transmissionStatus: LiveEventPO.STATUS,
    override val isLive: Boolean,
    override val editorialText: String,
    override val headlineTitle: String,
    override val headlineUrl: String,
    override val eventImageUrl: String,
    override val header: String? = null,
    override val isOlimpic: Boolean,
    val infoBoxHeader: String,
    val infoBoxTitle: String,
    val competitionType: COMPETITION
) : LiveEventPO() {

    /**
     * The id mirrors url, so it agrees with the identity check in areItemsTheSame.
     */
    override val id = url

    override fun areItemsTheSame(otherItem: Any): Boolean {
        return (otherItem as? CoverageLiveEventPO)?.let {
            otherItem.url == url
        } ?: false
    }

    /**
     * Returns null when otherItem is another type or infoBoxTitle is equal; changes to other
     * fields produce no payload.
     */
    override fun getChangePayload(otherItem: Any): Any? {
        return (otherItem as? CoverageLiveEventPO)?.let {
            val diff = Bundle()
            if (infoBoxTitle != otherItem.infoBoxTitle){
                diff.putBoolean(INFO_BOX_TITLE_DIFF, true)
            }
            if (diff.size() == 0)
                return null
            return diff
        } ?: null
    }

    companion object {
        const val INFO_BOX_TITLE_DIFF = "INFO_BOX_TITLE_DIFF"
    }

    enum class COMPETITION{
        OLYMPIC,
        PARALYMPIC,
        NONE;

        companion object{
            /**
             * Matching is exact and case-sensitive: "olympic" or an unknown value yields NONE.
             */
            fun getEnum(value: String): COMPETITION {
                return values().firstOrNull {
                    it.name == value
                } ?: NONE
            }
        }
    }
}
