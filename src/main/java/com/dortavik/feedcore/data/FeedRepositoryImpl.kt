/*
 * Loads one feed from the remote API, maps it to the domain model and publishes its style data.
 * getPosts uses the paged endpoint when offer and page are both given and the URI endpoint
 * otherwise. It passes the response through networkBoundResource and transform from
 * BaseRepository, then maps it with FeedMapper using the custom posts and trends flag given at
 * construction. A null mapping or an empty post list becomes an exception; otherwise styledDomain
 * is updated before the PostDomain is returned.
 */
package com.dortavik.feedcore.data

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.architecture.BaseRepository
import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.architecture.exception.feed.EmptyPostFeedException
import com.dortavik.feedcore.data.remote.IFeedApi
import com.dortavik.feedcore.domain.FeedMapper
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.model.PostDomain
import com.dortavik.feedcore.domain.model.StyledDomain
import com.dortavik.feedcore.domain.repository.FeedRepository

class FeedRepositoryImpl(private val apiService: IFeedApi, private val customPostsList: List<CustomPost>?, private val disablePostTrends: Boolean)
    : BaseRepository(), FeedRepository {

    private var _styledDomain : MutableLiveData<StyledDomain> = MutableLiveData()

    /**
     * Keeps the last mapped result and is overwritten on every getPosts call, including calls that
     * then throw.
     */
    private var result: PostDomain? = null

    override val styledDomain: LiveData<StyledDomain>
        get() = _styledDomain

    private fun logApiCall(tenantUrlParam: String, offer: String?, page: Int?) {
        val urlBase = "https://feed-api.example/feed/page/{tenantUrl}/{offer}/{page}"
        Log.i("FeedCoreSDK"," \nRequest: https://feed-api.example/feed/page/${tenantUrlParam}/$offer/$page\nUrlBase: $urlBase \n")
    }

    private fun logApicall(getPostsParameter: String) {
        val urlBase = "https://feed-api.example/feed/{tenantOrUri}"
        Log.i("FeedCoreSDK"," \nRequest: https://feed-api.example/feed/${getPostsParameter}\nUrlBase: $urlBase \n")
    }

    override suspend fun getPosts(tenantUrlParam: String, uri: String, offer: String?, page: Int?): PostDomain {

        val result = networkBoundResource(
            fetchFromRemote = {
                if (page != null && offer != null) {
                    logApiCall(tenantUrlParam, offer, page)
                    apiService.getPostsFromPage(tenantUrlParam, offer, page)
                }
                else {
                    // With uri "" and tenantUrlParam "abc" the request goes to feed/abc.
                    val getPostsParameter = if(uri.isNotEmpty()) uri else tenantUrlParam
                    logApicall(getPostsParameter)
                    apiService.getPostsFromUri(getPostsParameter)
                }
            },
            shouldFetch = { true }
        )

         this.result = transform(result) {
            FeedMapper.toDomain(it, customPostsList, disablePostTrends)
        }

        // A null from transform is reported as an unsuccessful API call.
        val post = this.result ?: throw NativeSDKException("Chamada da api não realizada com sucesso")

        // Only a non-null, empty list raises EmptyPostFeedException; a null list fails the !!
        // assertion instead.
        if(post.posts?.isEmpty()!!)
            throw EmptyPostFeedException("Lista de posts vazia")

        // Runs only when the feed is valid, so observers keep the previous style after a call that
        // throws.
        setStyled(post)

        return post
    }

    internal fun setStyled(result: PostDomain?) {
        // LiveData.value must be set on the main thread, so getPosts has to resume there.
        _styledDomain.value = result?.styledDomain
    }
}
