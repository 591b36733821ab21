/*
 * Declares a suspending call that fetches the kids as a list.
 */
package com.selvoro.globoid.connect.kids.listkidsservice

import com.selvoro.globoid.connect.kids.listkidsservice.dto.ListKidsResponse

interface ListKidsService {
    suspend fun execute(): List<ListKidsResponse>
}
