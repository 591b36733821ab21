package com.dortavik.feedcore.domain

import com.dortavik.feedcore.core.di.networkModule
import com.dortavik.feedcore.data.entity.FeedResponse
import com.dortavik.feedcore.domain.model.PostBasico
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupador
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import retrofit2.Retrofit

class FeedMapperTest {

    // A home feed page: an article, a playlist without videos, a titled and an untitled group,
    // and a most-read block.
    private val page = """
        {"resource": {"title": "Futebol"},
         "content_type": {"customName": "Home"},
         "data_layer": {"structure_tree": "[\"esporte\",\"futebol\"]"},
         "header": {"editoria": {"label": "Futebol"}},
         "hierarchy": {"commercial-api": {"ad_unit": "tvg_ge"}},
         "feed": {"oferta": "of-1", "falkor": {"nextPage": 2, "items": [
           {"type": "materia", "id": "m1", "content": {"title": "Gol no fim", "url": "https://ge.example/m1",
            "chapeu": {"label": "Flamengo"}, "image": {"sizes": {"L": {"url": "https://img.example/L.jpg"}}}}},
           {"type": "post-playlist", "id": "p1", "content": {"title": "Sem vídeos"}},
           {"type": "post-agrupador-materia", "id": "g1",
            "content": {"title": "Mais do Brasileirão", "posts": [{"title": "Rodada 30", "url": "https://ge.example/r30"}]}},
           {"type": "post-agrupador-materia", "id": "g2", "content": {"title": "", "posts": [{"title": "x"}]}},
           {"type": "post-mais-lidas", "id": "t1"}
         ]}}}
    """

    // A first page with no header, hierarchy or commercial data: an article and a video.
    private val bare = """
        {"feed": {"falkor": {"items": [
           {"type": "materia", "id": "m0", "content": {"title": "Abertura"}},
           {"type": "video", "id": "v0", "content": {"title": "Lance"}}
         ]}}}
    """

    @Test
    fun feedPageBecomesShowableFeedItemsWithItsPagingCursor() {
        // The response is read by the Retrofit the feed SDK's Koin network module builds.
        val retrofit = koinApplication { modules(networkModule) }.koin.get<Retrofit>()
        val converter = retrofit.responseBodyConverter<FeedResponse>(FeedResponse::class.java, arrayOf())

        // Mapped first, before any page brought commercial data: its items come without it.
        val first = FeedMapper.toDomain(
            converter.convert(bare.toResponseBody("application/json".toMediaType())), null, disablePostTrends = true
        )
        assertEquals(listOf("m0", "v0"), first.posts?.map { it.id })
        assertEquals(null, first.posts!![0].commercialDomain)

        val response = converter.convert(page.toResponseBody("application/json".toMediaType()))

        val domain = FeedMapper.toDomain(response, null, disablePostTrends = true)

        assertEquals("of-1", domain.oferta)
        assertEquals(2, domain.nextPage)
        assertEquals(listOf("esporte", "futebol"), domain.structureTree)
        assertEquals("Home", domain.customName)
        assertEquals("Futebol", domain.styledDomain?.editorial)
        // The empty playlist, the untitled group and the disabled most-read block are left out.
        assertEquals(listOf("m1", "g1"), domain.posts?.map { it.id })
        val article = domain.posts!![0] as PostBasico
        assertEquals("Gol no fim", article.title)
        assertEquals("Flamengo", article.chapeu)
        assertEquals("https://img.example/L.jpg", article.imageUrl)
        assertEquals("tvg_ge", article.commercialDomain?.adUnit)
        val group = domain.posts!![1] as PostAgrupador
        assertEquals("Mais do Brasileirão", group.headerTitle)
        assertEquals(listOf("https://ge.example/r30"), group.posts.map { it.url })
    }
}
