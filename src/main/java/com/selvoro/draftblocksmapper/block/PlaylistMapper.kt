/*
 * Converts atomic blocks whose data type is "playlist" into Playlist items through the shared
 * BaseBlockMapper. map supplies the block predicate and an anonymous BlockCreator. The creator
 * casts the data to ApiBlockPlaylist and reduces the playlist to four values: its data type, the
 * first video's thumbnail, its length and its URL. It then wraps the built item as a finished
 * result.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockPlaylist
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.Playlist
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class PlaylistMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> =
        baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            { block ->
                block.type == "atomic" && block.data.type == "playlist"
            },
            object : BaseBlockMapper.BlockCreator {
                override fun create(
                    data: ApiBlockData,
                    text: String,
                    depth: Int,
                    inlineStyleRanges: List<InlineStyleRange>,
                    entityRanges: List<EntityRange>,
                    type: String,
                    style: DraftBlockStyle,
                    uniqueIdentifier: String,
                    url: String
                ): LoadableItem<GenericItem> {
                    // Accepted blocks must carry ApiBlockPlaylist data, or this cast throws
                    // ClassCastException.
                    val apiBlockPlaylist = data as ApiBlockPlaylist
                    // The thumbnail comes from videos[0] alone, so the list needs at least one
                    // entry and that entry must be an ApiVideo. An empty list throws
                    // IndexOutOfBoundsException, and a first element of another type throws
                    // ClassCastException. Videos after the first are not read here.
                    val playlistData = Playlist.PlaylistData(
                        apiBlockPlaylist.type,
                        (apiBlockPlaylist.playlist.videos[0] as ApiBlockPlaylist.ApiVideo).thumbnail,
                        apiBlockPlaylist.playlist.length,
                        apiBlockPlaylist.playlist.url
                    )
                    // The item receives the type parameter, while PlaylistData above took the type
                    // field of the data object; the two values come from different sources.
                    val newItem = Playlist(
                        playlistData,
                        text,
                        depth,
                        inlineStyleRanges,
                        entityRanges,
                        type,
                        style,
                        uniqueIdentifier,
                        url
                    )
                    // Success signals that no further loading is needed for this item.
                    return LoadableItem.Success(newItem)
                }
            }
        )
}
