/*
 * Defines the base of every analytics schema: a fixed id, version, content type, url and referrer,
 * plus a key-value map that each subclass fills in its init block.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.AppVersionProvider
import org.koin.java.KoinJavaComponent

sealed class HorizonSchema(
    val schemaId: String,
    val schemaVersion: String,
    val contentType: String,
    val url: String,
    val referrer: String
) {

    protected val mutableProperties = mutableMapOf<String, Any>()
    /**
     * Returns the backing map itself, not a copy, exposed as read-only.
     */
    val properties: Map<String, Any>
        get() = this.mutableProperties

    protected val appVersionProvider: AppVersionProvider by KoinJavaComponent.inject(AppVersionProvider::class.java)

    override fun toString(): String =
        "HorizonSchema(schemaId=$schemaId, schemaVersion=$schemaVersion, contentType=$contentType, " +
            "url=$url, referrer=$referrer, properties=$properties)"

    companion object {
        const val EMPTY = ""
    }
}
