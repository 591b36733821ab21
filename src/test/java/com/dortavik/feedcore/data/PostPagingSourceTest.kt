/*
 * Drives PostPagingSource through the real FeedUseCase and FeedRepositoryImpl over a fake IFeedApi
 * that records each request. The tests check page keys, post order, the offer sent on later pages,
 * recommended trends and the empty-page error. The fake's first page returns the given ids with
 * offer of-1 and nextPage 2; each later page returns the single post c, offer of-2 and nextPage
 * page+1.
 */
package com.dortavik.feedcore.data

import android.app.Application
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.dortavik.feedcore.data.entity.CommercialApi
import com.dortavik.feedcore.data.entity.Content
import com.dortavik.feedcore.data.entity.Falkor
import com.dortavik.feedcore.data.entity.Feed
import com.dortavik.feedcore.data.entity.FeedResponse
import com.dortavik.feedcore.data.entity.Header
import com.dortavik.feedcore.data.entity.Hierarchy
import com.dortavik.feedcore.data.entity.Item
import com.dortavik.feedcore.data.entity.Resource
import com.dortavik.feedcore.data.remote.IFeedApi
import com.dortavik.feedcore.domain.model.ExperimentProperties
import com.dortavik.feedcore.domain.model.FeedPageInfo
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostRecommendedBaseDomain
import com.dortavik.feedcore.domain.model.PostRecommendedContent
import com.dortavik.feedcore.domain.model.PostRecommendedObjectDomain
import com.dortavik.feedcore.domain.model.RecommendationRequestParameters
import com.dortavik.feedcore.domain.repository.RecommendationRepository
import com.dortavik.feedcore.domain.usecase.FeedUseCase
import com.dortavik.feedcore.domain.usecase.RecommendationUseCase
import com.selvoro.architecture.exception.feed.EmptyPostFeedException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: the repository logs and publishes the page style through LiveData.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostPagingSourceTest {

    /**
     * Request log in call order; JUnit builds a fresh instance for each test, so the log starts
     * empty every time.
     */
    private val requests = mutableListOf<String>()

    /**
     * Builds a minimal FeedResponse: one materia item per id, with a url made from the id, plus
     * the offer and next page number the source reads.
     */
    private fun page(title: String, offer: String, nextPage: Int, vararg ids: String) = FeedResponse(
        resource = Resource(title),
        header = Header(),
        hierarchy = Hierarchy(commercial = CommercialApi()),
        feed = Feed(
            oferta = offer,
            falkor = Falkor(
                items = ids.map { id -> Item(content = Content(url = "https://ge.example/$id")).apply { this.id = id; type = "materia" } },
                nextPage = nextPage,
            ),
        ),
    )

    /**
     * The ids fill the first page, and pages collects each FeedPageInfo the source reports. When
     * trends is set, it is what the recommendation repository returns, and it also sets
     * recommendationUrlParameters with feedPosition 10.
     */
    private fun source(
        vararg ids: String,
        pages: MutableList<FeedPageInfo> = mutableListOf(),
        trends: PostRecommendedBaseDomain? = null,
    ): PostPagingSource {
        val api = object : IFeedApi {
            override suspend fun getPostsFromUri(tenantOrUri: String): FeedResponse {
                requests += "first:$tenantOrUri"
                return page("Home", "of-1", 2, *ids)
            }

            override suspend fun getPostsFromPage(tenantUrl: String, offer: String, page: Int): FeedResponse {
                requests += "page:$tenantUrl/$offer/$page"
                return page("Home", "of-2", page + 1, "c")
            }
        }
        val recommendations = RecommendationUseCase(object : RecommendationRepository {
            override suspend fun getRecommendations(recommendationUrlParameters: RecommendationRequestParameters): PostRecommendedBaseDomain? = trends
        })
        // tenantUri is empty, yet the first request goes out as first:ge, so the tenant is what
        // reaches getPostsFromUri.
        return PostPagingSource(
            FeedUseCase(FeedRepositoryImpl(api, null, false)), recommendations,
            tenant = "ge", tenantUri = "", showStories = false,
            recommendationUrlParameters = trends?.let { RecommendationRequestParameters(uri = "ge", feedPosition = 10) },
            onFeedPageInfoReady = { pages += it },
        )
    }

    /**
     * Casts to Page, so an Error result fails the test with a ClassCastException before any assert
     * runs.
     */
    private fun PostPagingSource.loadPage(params: LoadParams<Int>) =
        runBlocking { load(params) } as LoadResult.Page<Int, Post>

    @Test
    fun pagesStartWithTheStickyBannerAndFollowTheFirstPagesOfferAndNextPage() {
        val pages = mutableListOf<FeedPageInfo>()
        val source = source("a", "b", pages = pages)

        val first = source.loadPage(LoadParams.Refresh(null, 20, false))
        val second = source.loadPage(LoadParams.Append(2, 20, false))

        // Three posts: the sticky banner the source puts first, then a and b; the banner has no
        // url, which is why the next check expects null first.
        assertEquals(listOf("sticky_banner", "materia", "materia"), first.data.map { it.type })
        assertEquals(listOf(null, "https://ge.example/a", "https://ge.example/b"), first.data.map { it.url })
        assertEquals(null, first.prevKey)
        // nextKey 2 is the first page's nextPage; the Append with key 2 then gets nextPage 3 back
        // from the fake.
        assertEquals(2, first.nextKey)
        assertEquals(3, second.nextKey)
        // The second request carries the first page's offer, not the one the second page sent.
        assertEquals(listOf("first:ge", "page:ge/of-1/2"), requests)
        // One FeedPageInfo per load, both titled from the resource title Home.
        assertEquals(listOf("Home", "Home"), pages.map { it.title })
    }

    @Test
    fun trendsMeantPastTheEndOfAShortPageGoAtItsEnd() {
        val trend = PostRecommendedObjectDomain(
            "trend", ExperimentProperties(null, null, null),
            PostRecommendedContent("Em alta", "https://ge.example/t", null, "materia", null, null),
        )
        val source = source("a", "b", trends = PostRecommendedBaseDomain("trends", Result.success(listOf(trend))))

        val first = source.loadPage(LoadParams.Refresh(null, 20, false))

        // feedPosition is 10, but the page holds only three posts, so the trend is appended after
        // them.
        assertEquals(listOf("sticky_banner", "materia", "materia", "trends"), first.data.map { it.type })
    }

    @Test
    fun aPageWithoutPostsIsALoadError() {
        val result = runBlocking { source().load(LoadParams.Refresh(null, 20, false)) }

        // source() with no ids yields a first page without items, which load returns as an Error
        // wrapping EmptyPostFeedException.
        assertTrue((result as LoadResult.Error).throwable is EmptyPostFeedException)
    }
}
