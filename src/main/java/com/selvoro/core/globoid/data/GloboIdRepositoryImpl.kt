/*
 * Answers the domain repository's login check by passing the injected context to the manager
 * object; it keeps no state of its own.
 */
package com.selvoro.core.globoid.data

import android.content.Context

import com.selvoro.core.domain.repository.GloboIdRepository
import com.selvoro.core.globoid.GloboIdManager

class GloboIdRepositoryImpl(
    private val context: Context
) : GloboIdRepository {

    override fun isUserLogged(): Boolean = GloboIdManager.isUserLogged(context)
}
