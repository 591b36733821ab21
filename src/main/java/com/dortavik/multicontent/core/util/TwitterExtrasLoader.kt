/*
 * Fetches a post's embed HTML by its URL and attaches it to an item whose extras are pending,
 * turning any failure into an error item. A response counts as success only when it is successful
 * and has a body; its html is then wrapped as extras on a copy of the item. Anything else,
 * including exceptions from the call, yields Error carrying the unchanged item.
 */
package com.dortavik.multicontent.core.util

import com.selvoro.draftjssdk.datatypeslocal.ExtrasLoader
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.EmbedContentExtras
import com.selvoro.draftjssdk.datatypeslocal.block.TwitterPost
import com.dortavik.multicontent.data.remote.ApiTwitterExtras

class TwitterExtrasLoader(
    private val apiTwitterExtras: ApiTwitterExtras
) : ExtrasLoader<TwitterPost, EmbedContentExtras> {

    override fun loadExtras(input: LoadableItem.HasExtrasOnHold<TwitterPost, EmbedContentExtras>): LoadableItem<TwitterPost> {
        return try {
            val response = apiTwitterExtras.getPost(input.item.data.url).execute()
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                LoadableItem.Success(input.item.copy(extraBlock = EmbedContentExtras(responseBody.html)))
            } else {
                // Thrown so that the non-success and empty-body cases share the catch path below
                // with call failures.
                throw Exception("non successful response")
            }
        } catch (e: Exception) {
            LoadableItem.Error(input.item, e)
        }
    }
}
