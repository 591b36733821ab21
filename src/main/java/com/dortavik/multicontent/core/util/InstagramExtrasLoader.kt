/*
 * Fetches the embed HTML for an Instagram post whose extras are on hold and turns the result into
 * a LoadableItem. execute runs the request synchronously, so the calling thread blocks until it
 * finishes. An unsuccessful status, a null body or any exception thrown yields Error carrying the
 * original item. On success the item is copied with the HTML as its extra block.
 */
package com.dortavik.multicontent.core.util

import com.selvoro.draftjssdk.datatypeslocal.ExtrasLoader
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.EmbedContentExtras
import com.selvoro.draftjssdk.datatypeslocal.block.InstagramPost
import com.dortavik.multicontent.data.remote.ApiInstagramExtras

class InstagramExtrasLoader(
    private val apiInstagramExtras: ApiInstagramExtras
): ExtrasLoader<InstagramPost, EmbedContentExtras> {
    override fun loadExtras(input: LoadableItem.HasExtrasOnHold<InstagramPost, EmbedContentExtras>): LoadableItem<InstagramPost> {
        return try {
            val response = apiInstagramExtras.getPost(
                input.item.data.url
            ).execute()

            val body = response.body()

            if(response.isSuccessful && body != null) {
                LoadableItem.Success(input.item.copy(extraBlock = EmbedContentExtras(body.html)))
            } else {
                throw Exception("non successful response")
            }
        } catch (e: Exception) {
            LoadableItem.Error(input.item, e)
        }
    }
}
