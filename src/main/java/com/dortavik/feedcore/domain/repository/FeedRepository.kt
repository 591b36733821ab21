/*
 * Defines the feed data contract: an observable style value and a suspending page fetch that may
 * throw NativeSDKException or return null.
 */
package com.dortavik.feedcore.domain.repository

import androidx.lifecycle.LiveData
import com.selvoro.architecture.exception.NativeSDKException
import com.dortavik.feedcore.domain.model.PostDomain
import com.dortavik.feedcore.domain.model.StyledDomain

interface FeedRepository {

  val styledDomain: LiveData<StyledDomain>
  @Throws(NativeSDKException::class)
  suspend fun getPosts(tenantUrlParam: String,uri:String, offer: String?, page:Int?): PostDomain?
}
