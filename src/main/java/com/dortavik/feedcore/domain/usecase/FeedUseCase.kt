/*
 * Wraps a FeedRepository so callers can invoke it like a function; the style value and the post
 * fetch pass straight through unchanged.
 */
package com.dortavik.feedcore.domain.usecase

import androidx.lifecycle.LiveData
import com.selvoro.architecture.exception.NativeSDKException
import com.dortavik.feedcore.domain.model.PostDomain
import com.dortavik.feedcore.domain.model.StyledDomain
import com.dortavik.feedcore.domain.repository.FeedRepository

class FeedUseCase(private val repository: FeedRepository) {

  /**
   * The getter reads the repository property on each access rather than storing its own copy.
   */
  val styledDomain: LiveData<StyledDomain>
    get() = repository.styledDomain

  @Throws(NativeSDKException::class)
  suspend operator fun invoke(tenantUrlParam: String,uri: String, offer: String?, page: Int?): PostDomain? {
    return repository.getPosts(tenantUrlParam,uri,offer, page)
  }

}
