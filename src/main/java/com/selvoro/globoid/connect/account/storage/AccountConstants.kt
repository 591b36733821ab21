/*
 * Builds the key once, on first use, from appId: appId abc gives tokens_for_abc, and later appId
 * changes are not seen.
 */
package com.selvoro.globoid.connect.account.storage

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance

class AccountConstants {

    companion object {
        const val KEY_TOKENS_PREFIX = "tokens_for_"
        val KEY_TOKENS_FOR_APP = KEY_TOKENS_PREFIX + GloboIdSettingsInstance.globoIdSettings.appId
    }
}
