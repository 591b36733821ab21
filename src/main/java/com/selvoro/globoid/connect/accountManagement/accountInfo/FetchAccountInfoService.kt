/*
 * Contract for a suspending call that yields the account's AccountInfo.
 */
package com.selvoro.globoid.connect.accountManagement.accountInfo

import com.selvoro.globoid.connect.accountManagement.accountInfo.response.AccountInfo

interface FetchAccountInfoService {
    suspend fun execute(): AccountInfo
}
