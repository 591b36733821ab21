/*
 * Turns match event edges into video clip entries and serves them whole or filtered by play label
 * through two LiveData streams. filterVideos reads the allVideos snapshot that moveWithVideos
 * stores, so before the first moveWithVideos call it yields an empty list. Both publish with
 * postValue, so they may be called off the main thread.
 */
package com.selvoro.confront.presentation.fragments.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.confront.domain.entity.VideoTabConfront
import com.selvoro.confront.model.TrItem
import com.selvoro.core.domain.entity.PeriodId

class TabVideoViewModel : ViewModel() {

    /**
     * Replaced on each moveWithVideos call, not appended to.
     */
    private var allVideos: ArrayList<VideoTabConfront> = arrayListOf()

    private val _showListVideosLiveData = MutableLiveData<ArrayList<VideoTabConfront>>()
    val showListVideosLiveData: LiveData<ArrayList<VideoTabConfront>> get() = _showListVideosLiveData

    private val _showListVideosFilteredLiveData = MutableLiveData<ArrayList<VideoTabConfront>>()
    val showListVideosFilteredLiveData: LiveData<ArrayList<VideoTabConfront>> get() = _showListVideosFilteredLiveData

    fun moveWithVideos(edges: List<TrItem>) {
        val confrontList = arrayListOf<VideoTabConfront>()

        // Only the first video of an edge is used, and edges whose videos list is null or empty
        // add nothing. A missing duration, label or caption becomes an empty string.
        edges.forEach { tr ->
            tr.videos?.let { videos ->
                if (videos.isNotEmpty()) {
                    confrontList.add(
                        VideoTabConfront(
                            videos[0].id,
                            videos[0].duration?.formatted ?: "",
                            tr.playType.label ?: "",
                            formatTimerVideo(tr.moment, tr.period.id),
                            videos[0].caption ?: "",
                            tr.teamDetails,
                            tr.athleteDetails
                        )
                    )
                }
            }
        }

        allVideos = confrontList

        _showListVideosLiveData.apply {
            postValue(confrontList)
        }
    }

    /**
     * For the four playing periods the tag is the minutes before the first colon plus the period
     * label, so moment 23:15 in SEGUNDO_TEMPO gives 23' 2T. Other known periods give only their
     * label, and unknown names give an empty string. For the playing periods the moment must
     * contain a colon, or substring throws.
     */
    private fun formatTimerVideo(moment: String, periodId: PeriodId): String {

        val whichPeriod = when (periodId.name) {
            "PRIMEIRO_TEMPO" -> "1T"
            "SEGUNDO_TEMPO" -> "2T"
            "PRIMEIRO_TEMPO_PRORROGACAO" -> "1T(P)"
            "SEGUNDO_TEMPO_PRORROGACAO" -> "2T(P)"
            "INTERVALO" -> "Intervalo"
            "PRE_JOGO" -> "Pr\u00e9-jogo"
            "PENALIDADES" -> "P\u00eanaltis"
            else -> ""
        }

        return if (periodId.name == "PRIMEIRO_TEMPO"
            || periodId.name == "SEGUNDO_TEMPO"
            || periodId.name == "PRIMEIRO_TEMPO_PRORROGACAO"
            || periodId.name == "SEGUNDO_TEMPO_PRORROGACAO"
        ) {
            val timePlayInVideo =
                moment.substring(0, moment.indexOf(":"))

            "${timePlayInVideo}' $whichPeriod"
        } else {
            whichPeriod
        }
    }

    /**
     * The filter's title is compared to each clip's titleVideo by exact string equality.
     */
    fun filterVideos(filtersVideos: FiltersVideos) {
        var filterList = arrayListOf<VideoTabConfront>()

        if (filtersVideos != FiltersVideos.ALL) {
            allVideos.forEach {
                if (filtersVideos.title == it.titleVideo) {
                    filterList.add(it)
                }
            }
        } else {
            filterList = allVideos
        }

        _showListVideosFilteredLiveData.apply {
            postValue(filterList)
        }

    }
}
