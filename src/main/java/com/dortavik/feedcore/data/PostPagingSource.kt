/*
 * Loads feed pages for the Paging library. Each load may fetch recommendation trends, prepends a
 * sticky banner when enabled, and inserts a trends block at a configured position. The offer and
 * page fields carry state between loads: the first load (null key) fetches without them and stores
 * the offer, and later loads send both back. Only four exception types become LoadResult.Error.
 */
package com.dortavik.feedcore.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.architecture.exception.feed.EmptyPostFeedException
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.model.FeedPageInfo
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostRecommendedBaseDomain
import com.dortavik.feedcore.domain.model.PostStickyBanner
import com.dortavik.feedcore.domain.model.PostVideo
import com.dortavik.feedcore.domain.model.RecommendationRequestParameters
import com.dortavik.feedcore.domain.usecase.FeedUseCase
import com.dortavik.feedcore.domain.usecase.RecommendationUseCase

import java.io.IOException

import retrofit2.HttpException

/**
 * Implementation of Paging Library
 * [PagingSource]
 * to control the number of loaded items in memory
 */
internal class PostPagingSource(
    private val feedUseCase: FeedUseCase,
    private val recommendationUseCase: RecommendationUseCase,
    private val tenant: String,
    private val tenantUri: String,
    private val showStories: Boolean,
    private val recommendationUrlParameters: RecommendationRequestParameters?,
    private val enableStickyBanner: Boolean = true,
    private val onFeedPageInfoReady: (FeedPageInfo) -> Unit = {},
) : PagingSource<Int, Post>() {

    // Set only on a first-page load; every later load sends this value back to the feed use case.
    private var offer: String? = null
    // Holds the next page number from the last response and is sent on later loads instead of
    // params.key. Both are equal because nextKey is taken from this same field.
    private var page: Int? = 0

    // Grows across calls to removeDuplicatedPosts and is never cleared, so ids from earlier pages
    // keep filtering later ones.
    private val postsIdSet: MutableSet<String> = mutableSetOf()

    companion object {
        private const val STICKY_BANNER_POST_TYPE = "sticky_banner"
        const val defaultFeedPosition = 5
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        return try {
            // Recommendations are requested on every load, not just the first, but only when
            // parameters exist and their uri is non-empty. Otherwise an empty default domain is
            // used, so the merge step below is skipped.
            val recommendedPostDomain = recommendationUrlParameters?.let { trendsRequest ->
                when (trendsRequest.uri?.isNotEmpty()) {
                    true -> recommendationUseCase(trendsRequest)
                    false, null -> PostRecommendedBaseDomain()
                }
            } ?: PostRecommendedBaseDomain()

            // The offer is only taken from the first page response.
            val postDomain =
                if (params.key == null) {
                    feedUseCase(
                        tenant,
                        tenantUri,
                        null,
                        null,
                    ).also { offer = it?.oferta }
                } else {
                    feedUseCase(tenant, tenantUri, offer, page)
                }

            // A null response sets page to null. That becomes nextKey, so paging stops.
            page = postDomain?.nextPage

            // Called on every load. Missing fields are passed as empty strings.
            onFeedPageInfoReady(
                FeedPageInfo(
                    title = postDomain?.title.orEmpty(),
                    structureTree = postDomain?.structureTree.orEmpty(),
                    customName = postDomain?.customName.orEmpty(),
                ),
            )

            var postList =
                if (enableStickyBanner) {
                    // The banner is always element 0, so feed posts start at index 1.
                    listOf(
                        PostStickyBanner(
                            type = STICKY_BANNER_POST_TYPE,
                        ),
                    ) + postDomain?.posts.orEmpty()
                } else {
                    postDomain?.posts.orEmpty()
                }

            val postTrends = recommendedPostDomain.postTrendsObjects?.getOrNull().orEmpty()

            if (postTrends.isNotEmpty()) {
                // Example: with no feedPosition, the position is 5. With a banner and 3 posts the
                // size is 4, so the trends block is appended at index 4. Coercing keeps add(index)
                // in range.
                val trendsPosition =
                    recommendationUrlParameters?.feedPosition ?: defaultFeedPosition

                postList = mergeRecommendationListToFeedPostList(
                    postList.toMutableList(),
                    recommendedPostDomain,
                    trendsPosition.coerceAtMost(postList.size),
                )
            }

            // Null prevKey means the list never loads backward.
            LoadResult.Page(
                data = postList,
                prevKey = null, // Only paging forward.
                nextKey = page
            )
        } catch (error: EmptyPostFeedException) {
            // Any other exception type is not caught here and propagates out of load.
            LoadResult.Error(error)
        } catch (error: NativeSDKException) {
            LoadResult.Error(error)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        // A null refresh key restarts from the first page, which fetches again without an offer
        // and replaces it.
        return null
    }

    // A video post is keyed by its video id and any other post by its url. Null or blank keys are
    // dropped.
    private fun getPostsIds(postList: List<Post>?): Collection<String> {
        return postList?.mapNotNull {
            if (it is PostVideo) {
                it.video?.id?.toString()
            } else {
                it.url
            }.takeUnless { postId -> postId.isNullOrBlank() }
        }.orEmpty()
    }

    // Works in three steps. It first removes duplicates within the list using a per-type key. It
    // then drops posts whose url or id is already in postsIdSet. Finally it records the kept
    // posts' ids. A null input yields null and records nothing.
    internal fun removeDuplicatedPosts(postList: List<Post>?): List<Post>? {
        return postList
            ?.distinctBy {
                when (it) {
                    is CustomPost -> if (it.type == "video") {
                        it.customPostDTO?.content?.video?.id
                    } else {
                        it.customPostDTO?.content?.url ?: it.customPostDTO?.id
                    }

                    is PostVideo -> {
                        it.video?.id
                    }
                    else -> {
                        it.url ?: it.id
                    }
                }
            }
            ?.filter {
                when (it) {
                    is CustomPost -> when (it.type) {
                        "video" -> {
                            // A CustomPost of type video is matched against the set by the string
                            // form of its content video id.
                            postsIdSet.contains(it.customPostDTO?.content?.video?.id.toString())
                                .not()
                        }
                        else -> !(
                            it.customPostDTO?.content?.url?.let { url ->
                                postsIdSet.contains(url)
                            } ?: postsIdSet.any { customPostId ->
                                customPostId == it.customPostDTO?.id
                            }
                        )
                    }

                    else -> !(
                        it.url?.let { url ->
                            postsIdSet.contains(url)
                        } ?: postsIdSet.any { postId ->
                            postId == it.id
                        }
                    )
                }
            }.also { postList ->
                postsIdSet.addAll(getPostsIds(postList))
            }?.toMutableList()
    }

    internal fun mergeRecommendationListToFeedPostList(
        feedPosts: MutableList<Post>,
        recommendationBaseDomain: PostRecommendedBaseDomain,
        position: Int,
    ): List<Post> {
        // The trends block is inserted only when the Result succeeded and holds items. A failed or
        // null Result leaves the list unchanged.
        if (recommendationBaseDomain.postTrendsObjects?.isSuccess == true) {
            recommendationBaseDomain.postTrendsObjects?.getOrNull()?.let { topicListPosts ->
                if (topicListPosts.isNotEmpty()) {
                    feedPosts.add(
                        index = position,
                        element = PostRecommendedBaseDomain(
                            type = recommendationBaseDomain.type,
                            postTrendsObjects = recommendationBaseDomain.postTrendsObjects,
                        ),
                    )
                } else {
                    // For an empty success, any entry equal to the recommendation domain is
                    // removed from the list instead.
                    feedPosts.remove(recommendationBaseDomain)
                }
            }
        }

        // Returns the same list it was given, after any change made in place.
        return feedPosts
    }
}
