/*
 * Reports whether a user is logged in by delegating to GloboIdManager with the Context this
 * repository holds.
 */
package com.selvoro.globoid.data

import android.content.Context
import com.selvoro.domain.repository.GloboIdRepository
import com.selvoro.core.globoid.GloboIdManager

public class GloboIdRepositoryImpl(private val context: Context) : GloboIdRepository {

	override fun isUserLogged(): Boolean {
		return GloboIdManager.isUserLogged(context)
	}
}
