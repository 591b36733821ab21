/*
 * Exposes a feed's paged posts and page metadata as LiveData, configured through the tenant,
 * sticky-banner and recommendation setters and the showStories field. The Pager's factory reads
 * those fields whenever it builds a new PostPagingSource, so a change reaches only sources created
 * afterwards, such as after a refresh. Each source reports its page info through a callback that
 * feeds pageInfoLiveData.
 */
package com.dortavik.feedcore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.selvoro.architecture.StateViewModel
import com.dortavik.feedcore.data.PostPagingSource
import com.dortavik.feedcore.domain.model.FeedPageInfo
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.RecommendationRequestParameters
import com.dortavik.feedcore.domain.model.StyledDomain
import com.dortavik.feedcore.domain.usecase.FeedUseCase
import com.dortavik.feedcore.domain.usecase.RecommendationUseCase

class FeedViewModel(
    private val useCase: FeedUseCase,
    private val recommendationUseCase: RecommendationUseCase,
) : StateViewModel() {
    internal var tenant = ""
    internal var tenantUri = ""
    private var enableStickyBanner = false
    var showStories = false
    val feedStyledComponents = useCase.styledDomain

    private var recommendationUrlParameters = RecommendationRequestParameters()

    private val pageInfoMutableLiveData = MutableLiveData<FeedPageInfo>()
    val pageInfoLiveData: LiveData<FeedPageInfo> = pageInfoMutableLiveData

    /**
     * Loads 10 posts per page, including the first load, without placeholders; cachedIn keeps
     * loaded pages alive in viewModelScope so re-observers reuse them.
     */
    val postsLiveData: LiveData<PagingData<Post>> =
        Pager(
            PagingConfig(
                pageSize = 10,
                initialLoadSize = 10,
                enablePlaceholders = false,

            ),
        ) {
            PostPagingSource(
                useCase,
                recommendationUseCase,
                tenant,
                tenantUri,
                showStories,
                recommendationUrlParameters,
                enableStickyBanner,
            ) { responseInfo->
                pageInfoMutableLiveData.postValue(responseInfo)
            }
        }.liveData.cachedIn(viewModelScope)

    fun setEnableStickyBanner(enable: Boolean) {
        enableStickyBanner = enable
    }

    fun setRecommendationsParameter(recommendationUrlParameters: RecommendationRequestParameters) {
        this.recommendationUrlParameters = recommendationUrlParameters
    }

    /**
     * Stored only; the paging source already in use keeps its old tenant.
     */
    fun setTenant(tenantUrl: String, uri: String,) {
        this.tenant = tenantUrl
        this.tenantUri = uri
    }
}
