/*
 * Fetches the post and the trending list from ApiContent with blocking calls and wraps each result
 * in a Flow of Resource states that runs on the IO dispatcher. getContent first emits Refreshing
 * or Loading, then Success with the converted Post or Error. getTrending emits only Success or
 * Error. Every failure is logged before it is emitted.
 */
package com.dortavik.multicontent.v2.domain.content.repository

import android.util.Log
import com.dortavik.multicontent.v2.data.Resource
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.data.model.Post
import com.dortavik.multicontent.v2.data.remote.ApiContent
import com.dortavik.multicontent.v2.data.toPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ContentRepositoryImpl(
    private val apiContent: ApiContent,
    private val contentUrl: String
) : ContentRepository {
    override fun getContent(isRefresh: Boolean): Flow<Resource<Post>> = flow {
        // The first emission lets a collector tell a refresh from an initial load before the
        // network result arrives.
        if (isRefresh) {
            emit(Resource.Refreshing)
        } else {
            emit(Resource.Loading)
        }
        // execute() blocks, so flowOn(Dispatchers.IO) runs it off the collector's thread. A null
        // body is treated as a failure and emits Error.
        val responseAsync = runCatching {
            apiContent.getContent(contentUrl).execute().body() ?: error("Empty response body")
        }
        // A runCatching result holds either a value or an exception, so only one of these two
        // blocks emits.
        responseAsync.getOrNull()?.let {
            // toPost runs outside runCatching, so an exception it throws reaches the catch
            // operator below.
            emit(Resource.Success(data = it.toPost()))
        }
        responseAsync.exceptionOrNull()?.let {
            Log.e("Content", "$it")
            emit(Resource.Error(it))
        }
    }.catch {
        Log.e("Content", "$it")
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)

    override fun getTrending(url: String): Flow<Resource<List<Trending>>> = flow {
        val responseAsync = runCatching {
            // A null body is not an error here: getOrNull returns null and exceptionOrNull is
            // null, so the flow completes without emitting anything.
            apiContent.getTrending(url).execute().body()
        }
        responseAsync.getOrNull()?.let {
            emit(Resource.Success(it))
        }
        responseAsync.exceptionOrNull()?.let {
            Log.e("Trending", "$it")
            emit(Resource.Error(it))
        }
    }.catch {
        Log.e("Trending", "$it")
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)
}
