/*
 * Tests SpeciesPagingSource with no network. source() wraps a fake SpeciesApi that records each
 * SearchRequest it receives and answers with hits from a lambda. A case can therefore check both
 * what was asked for and how the answer became a page. The first case loads a refresh and then an
 * append, checking the offsets, species filter, mapping and page keys. The second makes the lambda
 * throw and expects a load error.
 */
package com.selvoro.search.data.remote

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.search.core.enumerator.TabType
import com.selvoro.search.data.mapper.SpecieVideo
import com.selvoro.search.data.mapper.SpeciesMapper
import com.selvoro.search.data.remote.client.SpeciesApi
import com.selvoro.search.data.remote.model.Hit
import com.selvoro.search.data.remote.model.HitSource
import com.selvoro.search.data.remote.model.Hits
import com.selvoro.search.data.remote.model.Params
import com.selvoro.search.data.remote.model.Result
import com.selvoro.search.data.remote.model.SearchRequest
import com.selvoro.search.data.remote.model.SpeciesResponse
import com.selvoro.search.domain.model.SpeciesDomain
import com.selvoro.search.domain.model.SpeciesDomain.SpeciesType
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SpeciesPagingSourceTest {

    /**
     * Filled by the fake API in call order. JUnit makes a new instance per test, so each case
     * starts with an empty list.
     */
    private val requests = mutableListOf<SearchRequest>()

    /**
     * A UTC timestamp (3 × 24 + 1) × 3_600_000 = 262_800_000 ms, or 73 hours, before now. The
     * extra hour keeps it past three full days, so the relative date stays "Há 3 dias" while the
     * test runs.
     */
    private val threeDaysAgo = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() - (3 * 24 + 1) * 3_600_000L))

    /**
     * Only id and species vary between hits. Both dates are threeDaysAgo, and the body is "Título
     * " followed by the id.
     */
    private fun hit(id: String, species: String) = Hit(
        id, 1.0,
        HitSource(
            sizeOrDuration = 95, body = "Título $id", description = null, issued = threeDaysAgo,
            modified = threeDaysAgo, program = "", publisher = "", pubeditorial = false, serverThumbnail = "",
            site = "", species = species, subscriberOnly = false, thumbnail = "https://img.example/$id",
            title = "", url = "https://ge.example/$id",
        ),
    )

    private fun source(answer: () -> List<Hit>) = SpeciesPagingSource(
        object : SpeciesApi {
            override suspend fun getSearchResults(
                tenantId: String, origin: String, thumborize: Boolean, request: List<SearchRequest>,
            ): List<SpeciesResponse> {
                // The request is recorded before answer() runs, so it is kept even when answer
                // throws.
                requests += request
                return listOf(SpeciesResponse(Result(1, 200, Hits(answer(), null)), Params("", 0, 0, null)))
            }
        },
        query = "flamengo", tenant = "ge", mapper = SpeciesMapper(), specie = TabType.VIDEOS.tabName,
    )

    @Test
    fun aQueryBecomesPagesOfResultsOfTheChosenSpecies() {
        val pages = mutableListOf(listOf(hit("v1", SpecieVideo), hit("m1", "Podcast")), emptyList())
        // removeAt(0) hands out the lists in order: two hits first, then an empty page. A third
        // load would throw IndexOutOfBoundsException.
        val source = source { pages.removeAt(0) }

        // A refresh with a null key and load size 20. The cast fails the test if load returns
        // anything but a Page.
        val first = runBlocking { source.load(LoadParams.Refresh(null, 20, false)) } as LoadResult.Page<Int, SpeciesDomain>
        val last = runBlocking { source.load(LoadParams.Append(3, 20, false)) } as LoadResult.Page<Int, SpeciesDomain>

        assertEquals(listOf("flamengo", "flamengo"), requests.map { it.params.q })
        // The offsets 0 for the refresh and 40 for key 3 fit from = (key − 1) × 20, with the null
        // key read as 1.
        assertEquals(listOf(0, 40), requests.map { it.params.from })
        // Only the chosen tab's species is sent, and filterSpecies asks the server to keep to it.
        assertEquals(listOf(TabType.VIDEOS.tabName), requests[0].params.species)
        assertEquals(true, requests[0].params.filterSpecies)
        assertEquals(listOf("v1", "m1"), first.data.map { it.id })
        // An unknown species is shown as an article.
        assertEquals(listOf(SpeciesType.Video, SpeciesType.Materia), first.data.map { it.type })
        assertEquals("Há 3 dias", first.data[0].metadata)
        assertEquals(null, first.prevKey)
        // The first page counts as key 1 and was not empty, so the next key is 2.
        assertEquals(2, first.nextKey)
        // An empty page ends the results.
        assertEquals(2, last.prevKey)
        assertEquals(null, last.nextKey)
    }

    @Test
    fun aFailedSearchIsALoadError() {
        // The lambda throws on the first call, inside getSearchResults.
        val result = runBlocking { source { throw IOException("offline") }.load(LoadParams.Refresh(null, 20, false)) }

        // load returns the error as a result instead of throwing, wrapped as NativeSDKException.
        // The cast fails the test on any other result.
        assertTrue((result as LoadResult.Error).throwable is NativeSDKException)
    }
}
