/*
 * Hosts a titled recommendation list. invoke runs a configuration block that is expected to set
 * recommendationParameters, applies the title and RecyclerView settings from those parameters, and
 * then attaches the adapter. submit trims the items, appends a SeeMore entry and hands the list to
 * the adapter. The parameters must be set inside or before invoke, because the adapter reads them
 * only once.
 */
package com.dortavik.multicontent.presentation.recommendation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.dortavik.multicontent.databinding.MultiContentRecomendationBinding
import com.dortavik.multicontent.domain.RecommendedVideo
import com.dortavik.multicontent.presentation.recommendation.adapter.RecommendationAdapter

class RecommendationLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    var recommendationParameters: RecommendationParameters? = null

    // Because the adapter is lazy, the callbacks and view holder settings are read from
    // recommendationParameters on first access, and later changes to them are ignored. Missing
    // callbacks become no-ops.
    private val adapter by lazy {
        RecommendationAdapter(
            clickRecommendedVideo = recommendationParameters?.clickVideo ?: { },
            clickSeeMore = recommendationParameters?.clickSeeMore ?: { },
            videoViewHolderParameters = recommendationParameters?.videoViewHolder,
            seeMoreViewHolderParameters = recommendationParameters?.seeMoreViewHolder
        )
    }

    private val binding = MultiContentRecomendationBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private fun removeTitle() {
        binding.recommendationTitle.visibility = View.GONE
    }

    operator fun invoke(
        init: RecommendationLayout.() -> Unit
    ): RecommendationLayout {
        init()
        recommendationParameters?.title?.let { title(it) }
        recommendationParameters?.recyclerView?.let { recyclerView(it) }
        // The lazy adapter is first accessed here, after init has had the chance to set the
        // parameters.
        binding.recommendationRecyclerView.adapter = adapter
        return this
    }

    fun recyclerView(
        recyclerView: RecyclerView.() -> Unit
    ): RecommendationLayout {
        binding.recommendationRecyclerView.apply(recyclerView)
        return this
    }

    fun submit(
        list: List<GenericItem>
    ): RecommendationLayout {
        // A null quantity, or one outside 1..size, keeps the whole list. With 5 items, quantity 3
        // gives 3 videos plus SeeMore, while quantity 0 or 8 gives all 5 plus SeeMore.
        val quantityList = recommendationParameters?.quantity ?: 0
        val listOfRecommendation = if (quantityList in 1..list.size) {
            list.take(quantityList).toMutableList()
        } else {
            list.toMutableList()
        }
        if (listOfRecommendation.isNotEmpty()) {

            // The first item must be a RecommendedVideo, or this cast throws. The SeeMore entry
            // carries that video.
            val firstIndexListRecommendation = listOfRecommendation.first() as RecommendedVideo
            listOfRecommendation.add(
                SeeMore(
                    "SeeMore",
                    recommendedVideo = firstIndexListRecommendation
                )
            )
            adapter.submitList(listOfRecommendation)
        } else {
            // When the list is empty, only the title is hidden, and the adapter keeps whatever
            // list it already had.
            removeTitle()
        }
        return this
    }

    fun title(
        textView: TextView.() -> Unit
    ): RecommendationLayout {
        binding.recommendationTitle.apply(textView)
        return this
    }

    data class SeeMore(
        override val uniqueIdentifier: String,
        val text: String = "Mais vídeos da playlist",
        val recommendedVideo: RecommendedVideo
    ) : GenericItem
}
