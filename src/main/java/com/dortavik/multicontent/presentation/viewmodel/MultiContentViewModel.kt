/*
 * Backs a multi-content article screen: each stream of screen data is held in a mutable LiveData
 * that only this class and its helpers write, and is exposed read-only beside it. Opening a URL
 * and checking saved state are handed to helper functions that receive the ViewModel itself, so
 * they can reach the internal fields and builders. Draft body blocks become GenericItems through a
 * DraftMapper, and the same list is republished whenever one block finishes loading. Favorites,
 * recommendations and video autoplay go through injected use cases. The player flows are mirrored
 * into LiveData only after setupPlayerManager has been called.
 */
package com.dortavik.multicontent.presentation.viewmodel

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.draftblocksmapper.DraftMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.serializer.DraftDataSerializer
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import com.dortavik.multicontent.FavTypes
import com.dortavik.multicontent.MultiContentDraftParam
import com.dortavik.multicontent.MultiContentFavActionStatus
import com.dortavik.multicontent.MultiContentPageInfo
import com.dortavik.multicontent.core.util.InstagramExtrasLoader
import com.dortavik.multicontent.core.util.LoadableData
import com.dortavik.multicontent.core.util.TwitterExtrasLoader
import com.dortavik.multicontent.core.util.player.PlayerEventActions
import com.dortavik.multicontent.core.util.player.VideoOnTopParameters
import com.dortavik.multicontent.data.entity.ApiRawExternalSource
import com.dortavik.multicontent.data.entity.ApiRawPost
import com.dortavik.multicontent.data.entity.ApiRawPostCommercial
import com.dortavik.multicontent.data.entity.ApiRawPostDataLayer
import com.dortavik.multicontent.data.remote.ApiInstagramExtras
import com.dortavik.multicontent.data.remote.ApiTwitterExtras
import com.dortavik.multicontent.domain.ABExperimentalProperties
import com.dortavik.multicontent.domain.AnalyticsData
import com.dortavik.multicontent.domain.recommendation.RecommendationRequestParameters
import com.dortavik.multicontent.domain.recommendation.usecase.RecommendationUseCase
import com.dortavik.multicontent.domain.usecase.VideoStatus
import com.dortavik.multicontent.presentation.mappers.MultiContentAdMapper
import com.dortavik.multicontent.presentation.usecase.AutoPlayMulticontentUseCase
import favorites.FavoritesUseCase
import com.selvoro.architecture.UiState
import com.dortavik.multicontent.Succeeded
import com.dortavik.multicontent.Failed
import com.dortavik.multicontent.Action
import app.retrofit.serialization.asConverterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.serializersModuleOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import kotlin.coroutines.CoroutineContext

/**
 * Open ViewModel that also acts as its own CoroutineScope, so plain launch calls run on the IO
 * dispatcher, while the player collectors use viewModelScope.
 */
open class MultiContentViewModel(
    internal val okHttpClient: OkHttpClient,
    private val apiInstagramExtras: ApiInstagramExtras,
    private val apiTwitterExtras: ApiTwitterExtras,
    internal val myFavoritesUseCase: FavoritesUseCase,
    private val apiRecommendation: RecommendationUseCase,
    private val autoPlayMulticontentUseCase: AutoPlayMulticontentUseCase
) : ViewModel(), CoroutineScope {
    /**
     * The getter runs on each access, so every launch in this class gets a context with a fresh
     * SupervisorJob on Dispatchers.IO, separate from viewModelScope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    /**
     * Whole-article block list; written from background coroutines, hence postValue wherever it is
     * set in this class.
     */
    internal val mutableState: MutableLiveData<LoadableData<List<GenericItem>>> = MutableLiveData()
    val state: LiveData<LoadableData<List<GenericItem>>> = mutableState

    private val recommendedVideos: MutableLiveData<List<GenericItem>?> = MutableLiveData()
    val recommendedVideosState: LiveData<List<GenericItem>?> = recommendedVideos

    private val pageInfoMutableLiveData: MutableLiveData<MultiContentPageInfo> = MutableLiveData()
    val pageInfoLiveData: LiveData<MultiContentPageInfo> = pageInfoMutableLiveData

    private val abExperimentalInfoMutableLiveData: MutableLiveData<List<ABExperimentalProperties>> = MutableLiveData()
    val abExperimentalInfoLiveData: LiveData<List<ABExperimentalProperties>> = abExperimentalInfoMutableLiveData

    internal val favActionMutableLiveData: MutableLiveData<MultiContentFavActionStatus> = MutableLiveData()
    val favActionLiveData: LiveData<MultiContentFavActionStatus> = favActionMutableLiveData

    /**
     * Working copy of the mapped blocks that updateItems rewrites in place before republishing it
     * through mutableState.
     */
    internal var blockItems: List<LoadableItem<out GenericItem>?> = listOf()
    /**
     * Blocks supplied from outside through setCustomBlocksList, each already wrapped as
     * LoadableItem.Success.
     */
    internal var customBlockItems: List<LoadableItem<out GenericItem>?> = listOf()

    /**
     * Stored by setRecommendationsParameter; it is not read anywhere in this class.
     */
    private var recommendationUrlParameters = RecommendationRequestParameters()

    var commercialData: ApiRawPostCommercial? = null

    internal val dataLayerMutableLiveData: MutableLiveData<ApiRawPostDataLayer> = MutableLiveData()
    val dataLayerLiveData: LiveData<ApiRawPostDataLayer> = dataLayerMutableLiveData

    internal val analyticsDataMutableLiveData: MutableLiveData<AnalyticsData> = MutableLiveData()
    val analyticsDataLiveData: LiveData<AnalyticsData> = analyticsDataMutableLiveData

    internal val hasUnknownBlockMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val hasUnknownBlockLiveData: LiveData<Boolean> = hasUnknownBlockMutableLiveData

    internal var currentPlayerStateMutableLiveData: MutableLiveData<PlayerEventActions> = MutableLiveData()
    val currentPlayerStateLiveData: LiveData<PlayerEventActions> = currentPlayerStateMutableLiveData

    internal var videoItemListMutableLiveData: MutableLiveData<VideoStatus> = MutableLiveData()
    val videoItemListLiveData: LiveData<VideoStatus> = videoItemListMutableLiveData


    /**
     * Runs on IO; a successful pair is split, with the first part going to recommendedVideos and
     * the second to the A/B experiment list. A failure is only logged, so observers keep their
     * previous values.
     */
    fun getRecommendation(url: String) {
        launch {
            apiRecommendation(url).also { result ->
                if (result.isSuccess) {
                    val recommendation = result.getOrThrow()
                    recommendedVideos.postValue(recommendation.first)
                    abExperimentalInfoMutableLiveData.postValue(recommendation.second)
                }

                result.exceptionOrNull()?.run {
                    Log.e("RECOMMENDATION_ERROR", "getRecommendation: $this")
                }
            }
        }
    }

    /**
     * shouldAddTopBanner is passed on as includeTopBannerAsHeader; all other arguments keep their
     * meaning under the helper's parameter names.
     */
    fun openUrl(
        url: String,
        baseUrl: String,
        draftParams: List<MultiContentDraftParam>,
        isFavoriteFeatureActivated: Boolean = false,
        shouldAddTopBanner: Boolean = false,
        pastelHyperLinkColorEnabler: Boolean = false,
        onGetAccessToken: suspend () -> String?
    ) {
        launch {
            MultiContentViewModelOpenUrl1(
                model = this@MultiContentViewModel,
                draftParamsList = draftParams,
                pastelHyperLinkColorEnabler = pastelHyperLinkColorEnabler,
                url = url,
                baseUrl = baseUrl,
                isFavoriteFeatureActivated = isFavoriteFeatureActivated,
                onGetAccessToken = onGetAccessToken,
                includeTopBannerAsHeader = shouldAddTopBanner
            )
        }
    }

    /**
     * True while no player event has arrived yet (null value), and for every event other than
     * Closed or OnClickClose.
     */
    fun isPlayerNotClosed() =
        currentPlayerStateLiveData.value !is PlayerEventActions.Closed &&
                currentPlayerStateLiveData.value !is PlayerEventActions.OnClickClose

    /**
     * When isEnabled is false nothing is launched and no status is posted to favActionLiveData.
     * type is not used, since toFavoriteTypes always supplies the favorite type.
     */
    fun saveFavorite(
        url: String,
        type: FavTypes,
        isEnabled: Boolean,
        onGetAccessToken: suspend () -> String?
    ) {
        if (isEnabled) {
            launch {
                saveFavoriteAction(onGetAccessToken, url)
            }
        }
    }

    /**
     * Mirrors saveFavorite: the disabled case is a silent no-op, and otherwise the removal runs on
     * IO.
     */
    fun removeFavorite(
        url: String,
        type: FavTypes,
        isEnabled: Boolean,
        onGetAccessToken: suspend () -> String?
    ){
        if (isEnabled) {
            launch {
                removeFavoriteAction(onGetAccessToken, url)
            }
        }
    }

    /**
     * Saves the article with the user's token and reports the outcome on favActionLiveData; without
     * a token nothing is saved and Failed is reported.
     */
    private suspend fun saveFavoriteAction(onGetAccessToken: suspend () -> String?, url: String) {
        favoriteAction(Action.SAVE_FAVORITE, onGetAccessToken) { token ->
            myFavoritesUseCase.addFavorite(videoId = url, videoTitle = token, type = toFavoriteTypes())
        }
    }

    /**
     * Same as saveFavoriteAction, removing the article instead.
     */
    private suspend fun removeFavoriteAction(onGetAccessToken: suspend () -> String?, url: String) {
        favoriteAction(Action.REMOVE_FAVORITE, onGetAccessToken) { token ->
            myFavoritesUseCase.removeFavorite(videoId = url, videoTitle = token, type = toFavoriteTypes())
        }
    }

    /**
     * Shared by save and remove. A null token skips the request and leaves result null, so Failed
     * is posted without a message. Only a UiState.Success result maps to Succeeded; any other
     * return value maps to Failed. An exception from the token provider or the request is caught
     * and posted as Failed with its message and exception.
     */
    private suspend fun favoriteAction(
        action: Action,
        onGetAccessToken: suspend () -> String?,
        request: suspend (token: String) -> Any?
    ) {
        try {
            val token = onGetAccessToken.invoke()
            val result = if (token != null) request(token) else null
            favActionMutableLiveData.postValue(
                if (result is UiState.Success) Succeeded(action) else Failed(action = action)
            )
        } catch (e: Exception) {
            favActionMutableLiveData.postValue(Failed(action = action, errorMessage = e.message, exception = e))
        }
    }

    /**
     * The collectors start only after the use case has been set up. Each call to this method
     * starts another pair of collectors on viewModelScope.
     */
    fun setupPlayerManager(
        context: Context,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        videoOnTopParameters: VideoOnTopParameters?
    ) {
        autoPlayMulticontentUseCase.setupPlayerManager(
            context,
            lifecycle,
            fragmentManager,
            videoOnTopParameters
        )

        getCurrentStatePlayer()
        getCurrentVideoStatus()
    }

    fun playFirstVideoOnMC() {
        autoPlayMulticontentUseCase.playFirstVideoOnMC()
    }

    fun configurePlayer(id: Long? = null, videoUrl: String? = null) {
        autoPlayMulticontentUseCase.configurePlayer(id, videoUrl)
    }

    fun setVideoItemsOnMap(listItems: List<GenericItem>) {
        return autoPlayMulticontentUseCase.setVideoItemsOnMap(listItems)
    }

    /**
     * If playerEventActions is null at this point, the safe call skips collection and the
     * coroutine ends, so currentPlayerStateLiveData stays unset.
     */
    private fun getCurrentStatePlayer() = viewModelScope.launch {
        autoPlayMulticontentUseCase.playerEventActions?.collect { event ->
            currentPlayerStateMutableLiveData.postValue(event)
        }
    }

    /**
     * Forwards each video list status, then logs whether the article state currently holds a
     * non-empty success list; a null state or a non-success state counts as empty.
     */
    private fun getCurrentVideoStatus() = viewModelScope.launch {
        autoPlayMulticontentUseCase.videosListState.collect { itemList ->
            videoItemListMutableLiveData.postValue(itemList)

            val conditionWhenEmpty =
                state.value?.getSuccessOrNull()?.isNotEmpty() == true

            val msg =
                if (conditionWhenEmpty) {
                    "Video on start grateful list is IS NOT EMPTY!!!"
                } else {
                    "Video on start grateful list is EMPTY!!!"
                }

            Log.d("GratefulVideo", msg)
            Log.d("GratefulVideo", "onStart: $state")
        }
    }

    fun setRecommendationsParameter(
        recommendationUrlParameters: RecommendationRequestParameters
    ) {
        this.recommendationUrlParameters = recommendationUrlParameters
    }

    /**
     * Replaces any earlier custom blocks rather than appending to them.
     */
    fun setCustomBlocksList(customItems: List<GenericItem>) {
        this.customBlockItems = customItems.map { LoadableItem.Success(it) }
    }

    internal fun sendPageInfo(
        title: String,
        editorialTitle: String,
        editorialPath: String,
        editoriaUrl: String,
        structureTree: List<String>,
        style: DraftBlockStyle,
        isFavorite: Boolean = false,
        editoriaLabel: String?,
        externalSource: ApiRawExternalSource?,
        id: String?
    ) {
        pageInfoMutableLiveData.postValue(
            MultiContentPageInfo(
                title,
                editorialTitle,
                editorialPath,
                editoriaUrl,
                structureTree,
                style,
                isFavorite,
                editoriaLabel,
                externalSource,
                id
            )
        )
    }

    /**
     * Mappers are assembled in order: the defaults with Instagram and Twitter extras loaders, then
     * an ad mapper fed with the post's commercial and data layer data, then the caller's mappers.
     * The result is built from the post body data, style and base URL.
     */
    internal fun createBlockMappers(
        baseUrl: String,
        apiResponseData: ApiRawPost,
        style: DraftBlockStyle,
        draftParams: List<MultiContentDraftParam.DraftMapper>
    ): DraftMapper =
        DraftMapper.DraftMapperBuilder()
            .addDefaultMappers(
                url = baseUrl,
                instagramLoader = InstagramExtrasLoader(apiInstagramExtras),
                twitterLoader = TwitterExtrasLoader(apiTwitterExtras)
            )
            .addMapper(
                MultiContentAdMapper(
                    commercial = apiResponseData.commercial,
                    dataLayer = apiResponseData.dataLayer,
                    url = baseUrl
                )
            )
            .apply {
                // For each override, the new mapper is added first and then its fromMapper is
                // removed. With an empty list, only the default and ad mappers are used.
                draftParams.forEach { customDraftMapper ->
                    addMapper(customDraftMapper.mapper)

                    if (customDraftMapper is MultiContentDraftParam.OverrideDraftMapper) {
                        removeMapper(customDraftMapper.fromMapper)
                    }
                }
            }
            .build(
                apiResponseData.resource.bodyData,
                style,
                baseUrl
            )


    /**
     * Each AtomicSerializationInfo registers its serializer under its type. The built serializer
     * becomes the module's serializer for ApiBlockData, and the module is wrapped in a lenient
     * Json that drops unknown keys and exposed to Retrofit as an application/json converter
     * factory. An empty list still yields a working factory with no extra block types.
     */
    internal fun createCustomConverter(draftOutputTransformers: List<MultiContentDraftParam.AtomicSerializationInfo>): Converter.Factory =
        DraftDataSerializer.DraftBlockSerializerBuilder()
            .apply {
                draftOutputTransformers.forEach {
                    addBlockSerializationInfo(it.type, it.serializer)
                }
            }
            .build()
            .let { serializer ->
                serializersModuleOf<ApiBlockData>(serializer)
            }
            .let { serializerModule ->
                Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                    serializersModule = serializerModule
                }
            }
            .let { json ->
                json.asConverterFactory("application/json".toMediaType())
            }

    /**
     * Always NEWS_ARTICLE, whatever FavTypes the callers were given.
     */
    fun toFavoriteTypes(): FavoritesType = FavoritesType.NEWS_ARTICLE

    // Swaps in the block with the same unique identifier and republishes the whole list.
    internal fun updateItems(
        itemToUpdate: LoadableItem<GenericItem>? = null
    ) {
        // Matches on uniqueIdentifier. For example, with blocks A, B and C and an update for B,
        // the result is A, B′, C. If no identifier matches, the list is unchanged but is still
        // reposted.
        blockItems = blockItems.map {
            if (it?.item?.uniqueIdentifier == itemToUpdate?.item?.uniqueIdentifier) {
                itemToUpdate
            } else {
                it
            }
        }

        // Posts the item of every block, unwrapping the LoadableItem, so observers always get the
        // full list instead of a single changed block.
        mutableState.postValue(LoadableData.Success(blockItems.map { it!!.item }))
    }

    /**
     * Argument names shift on the way to the helper: title becomes headerTitle, editorialTitle
     * becomes headerEditoriaLabel, editoriaLabel becomes subTitle, and id becomes postId.
     */
    internal fun checkIfSavedNewsAndSendPageInfo(
        title: String,
        editorialTitle: String,
        editorialPath: String,
        editoriaUrl: String,
        structureTree: List<String>,
        style: DraftBlockStyle,
        url: String,
        isFavoriteFeatureActivated: Boolean = false,
        onGetAccessToken: suspend () -> String?,
        editoriaLabel: String,
        externalSource: ApiRawExternalSource?,
        id: String?
    ) {
        launch {
            MultiContentViewModelCheckIfSavedNewsAndSendPageInfo1(
                model = this@MultiContentViewModel,
                url = url,
                headerTitle = title,
                headerEditoriaLabel = editorialTitle,
                dataLayerEditoriaPath = editorialPath,
                headerEditoriaUrl = editoriaUrl,
                onGetAccessToken = onGetAccessToken,
                updatedStructureTree = structureTree,
                draftBlockStyle = style,
                isFavoriteFeatureActivated = isFavoriteFeatureActivated,
                subTitle = editoriaLabel,
                externalSource = externalSource,
                postId = id
            )
        }
    }

    /**
     * Entry point for blocks that finish loading later. The item is treated as loaded and goes
     * through the same identifier replacement as updateItems.
     */
    fun onItemLoadUpdated(item: GenericItem) {
        updateItems(LoadableItem.Success(item))
    }

    /**
     * Fixed positions 0 to 3 for the header, summary, blocks and branded content mapper slots.
     */
    companion object {
        const val MAPPER_POSITION_HEADER = 0
        const val MAPPER_POSITION_SUMMARY = 1
        const val MAPPER_POSITION_BLOCKS = 2
        const val MAPPER_POSITION_BRANDED_CONTENT = 3
    }
}
