/*
 * Decodes Draft-style article bodies from JSON and maps them with `DraftMapper`'s default mappers,
 * then checks the blocks that come out. A `Json` whose module registers the block serializer
 * decodes each body into `ApiRawPostResourceBodyData`. `map` builds the mapper with that data, a
 * block style and the post's url, and runs it. Its Instagram and Twitter extras loaders return
 * each item unchanged, so no embed content is fetched. One test covers the order and kinds of the
 * mapped blocks, including an atomic block of an unknown type; the other covers a table that has
 * no rows.
 */
package com.selvoro.draftblocksmapper

import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyData
import com.selvoro.draftjssdk.datatypesapi.serializer.DraftDataSerializer
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyleImpl
import com.selvoro.draftjssdk.datatypeslocal.EntityLinkData
import com.selvoro.draftjssdk.datatypeslocal.ExtrasLoader
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.EmbedContentExtras
import com.selvoro.draftjssdk.datatypeslocal.block.HeaderTwo
import com.selvoro.draftjssdk.datatypeslocal.block.InstagramPost
import com.selvoro.draftjssdk.datatypeslocal.block.TablePlugin
import com.selvoro.draftjssdk.datatypeslocal.block.TwitterPost
import com.selvoro.draftjssdk.datatypeslocal.block.UnknownBlock
import com.selvoro.draftjssdk.datatypeslocal.block.Unstyled
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.serializersModuleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DraftMapperTest {

    // The article body as the API sends it: a blank paragraph (dropped), a header, a paragraph
    // with a link and an atomic block of a type no mapper knows.
    private val body = """
        {"entityMap": {"0": {"type": "LINK", "data": {"url": "https://example.org/a"}}},
         "blocks": [
          {"key": "k0", "text": " ", "type": "unstyled", "data": {"type": ""}},
          {"key": "k1", "text": "Title", "type": "header-two", "data": {}},
          {"key": "k2", "text": "See this", "type": "unstyled", "data": {},
           "entityRanges": [{"offset": 4, "length": 4, "key": 0}]},
          {"key": "k3", "text": "", "type": "atomic", "data": {"type": "brand-new-plugin"}}
         ]}
    """

    /**
     * `ignoreUnknownKeys` lets decoding skip JSON keys that the data classes don't declare.
     * `isLenient` accepts looser JSON syntax.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        // The module gives `ApiBlockData` the serializer that `DraftBlockSerializerBuilder`
        // builds; the body's block entries are decoded through it.
        serializersModule = serializersModuleOf<ApiBlockData>(DraftDataSerializer.DraftBlockSerializerBuilder().build())
    }

    /** Maps an article body with the default mappers; the extras loaders hand each block on as it is. */
    private fun map(body: String) = DraftMapper.DraftMapperBuilder()
        .addDefaultMappers(
            "https://example.org/post",
            object : ExtrasLoader<InstagramPost, EmbedContentExtras> {
                // Returning `input` leaves the item as it is, with its extras still on hold.
                override fun loadExtras(input: LoadableItem.HasExtrasOnHold<InstagramPost, EmbedContentExtras>) = input
            },
            object : ExtrasLoader<TwitterPost, EmbedContentExtras> {
                override fun loadExtras(input: LoadableItem.HasExtrasOnHold<TwitterPost, EmbedContentExtras>) = input
            }
        )
        .build(json.decodeFromString(ApiRawPostResourceBodyData.serializer(), body), DraftBlockStyleImpl(0xFF0000), "https://example.org/post")
        .map()

    @Test
    fun mapsApiBlocksToTheArticleBlocksInOrderAndKeepsAnUnknownBlockAsError() {
        // `sorted()` puts the items in the order that the indices below rely on: header, then
        // paragraph, then the unknown block.
        val items = map(body).sorted()

        // Three items come out of the four blocks in the body.
        assertEquals(3, items.size)
        val header = items[0].loadable
        assertTrue(header is LoadableItem.Success && header.item is HeaderTwo)
        assertEquals("Title", (header.item as HeaderTwo).text)

        val paragraph = items[1].loadable.item as Unstyled
        assertEquals("See this", paragraph.text)
        // The range's key 0 points to entityMap "0", a LINK entity whose url becomes
        // `EntityLinkData`.
        assertEquals(EntityLinkData("https://example.org/a"), paragraph.entityRanges.single().entity.data)

        val unknown = items[2].loadable
        // The unmapped atomic block comes out as an `Error` that still holds an `UnknownBlock`, so
        // the article keeps its place in the order.
        assertTrue(unknown is LoadableItem.Error && unknown.item is UnknownBlock)
        // The type kept is the block's own "atomic", not the "brand-new-plugin" named in its data.
        assertEquals("atomic", (unknown.item as UnknownBlock).type)
    }

    @Test
    fun mapsATableWithNoRowsToAnEmptyTable() {
        val tableBody = """
            {"entityMap": {}, "blocks": [
              {"key": "t0", "text": "", "type": "atomic", "data": {"type": "table-plugin", "title": "Tabela",
               "source": "", "headerStyle": {"top": true, "bottom": false, "right": false, "left": false}, "rows": []}}
            ]}
        """
        // The body has a single block, so the result isn't sorted here.
        val items = map(tableBody)

        val table = items.single().loadable
        assertTrue(table is LoadableItem.Success && table.item is TablePlugin)
        assertEquals("Tabela", (table.item as TablePlugin).data.title)
        // An empty rows array gives an empty `tableItems` rather than a failure.
        assertTrue((table.item as TablePlugin).data.tableItems.isEmpty())
    }
}
