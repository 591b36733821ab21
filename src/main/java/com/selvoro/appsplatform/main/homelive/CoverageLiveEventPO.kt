/*
 * Describes a live coverage event for carousel diffing. Its id and identity are its url. When two
 * items share a url, a change to infoBoxTitle is reported as a Bundle payload. Competition type is
 * parsed from a name string and falls back to NONE.
 */
package com.selvoro.appsplatform.main.homelive

import android.os.Bundle

data class CoverageLiveEventPO(
        override val url: String,
        override val transmissionStatus: STATUS,
        override val isLive: Boolean,
        override val editorialText: String,
        override val headlineTitle: String,
        override val headlineUrl: String,
        override val eventImageUrl: String,
        override val header: String? = null,
        override val isOlimpic : Boolean,
        val infoBoxHeader : String,
        val infoBoxTitle: String,
        val competitionType: COMPETITION
): LiveEventPO() {

    override val id = url

    override fun areItemsTheSame(otherItem: Any) = otherItem is CoverageLiveEventPO && otherItem.url == url

    override fun getChangePayload(otherItem: Any): Any? {
        if(otherItem !is CoverageLiveEventPO){ return null }
        val diffBundle = Bundle()
        // Only infoBoxTitle is compared here, so other changed fields alone produce a null
        // payload.
        if(infoBoxTitle != otherItem.infoBoxTitle){ diffBundle.putBoolean(INFO_BOX_TITLE_DIFF, true) }
        return if(diffBundle.size() != 0) diffBundle else null
    }

    enum class COMPETITION{
        OLYMPIC,PARALYMPIC,NONE;
        companion object {
            fun getEnum(value: String) : COMPETITION {
               // Matches the exact, case-sensitive enum name: "OLYMPIC" gives OLYMPIC, while
               // "olympic" or any unknown name gives NONE.
               return COMPETITION.values().firstOrNull { it.name == value }?: NONE
            }
        }
    }

    companion object {
        const val INFO_BOX_TITLE_DIFF = "INFO_BOX_TITLE_DIFF"
    }

}
