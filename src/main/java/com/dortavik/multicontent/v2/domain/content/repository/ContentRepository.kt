/*
 * Declares two fetches that return Flows of Resource states: the post, with a refresh flag
 * defaulting to false, and trending items from a URL.
 */
package com.dortavik.multicontent.v2.domain.content.repository

import com.dortavik.multicontent.v2.data.Resource
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.data.model.Post
import kotlinx.coroutines.flow.Flow

interface ContentRepository {
    fun getContent(isRefresh: Boolean = false): Flow<Resource<Post>>
    fun getTrending(url: String): Flow<Resource<List<Trending>>>
}
