/*
 * Base for the tracking schemas: it holds the fixed header fields and a property map that each
 * subclass fills in its init block.
 */
package com.selvoro.core.googletagmanager.horizon

import com.selvoro.core.googletagmanager.AppVersionProvider
import org.koin.java.KoinJavaComponent

sealed class HorizonSchema(
    val schemaId: String,
    val schemaVersion: String,
    val contentType: String,
    val url: String,
    val referrer: String
) {
    /**
     * Created in the base constructor, so it already exists when subclass init blocks write to it.
     */
    protected val mutableProperties: MutableMap<String, Any> = mutableMapOf()

    /**
     * Returns the same map as a read-only view rather than a copy, so later writes show through.
     */
    val properties: Map<String, Any>
        get() = mutableProperties

    /**
     * Resolved lazily through Koin on first access, so a subclass that reads it in init needs Koin
     * started first.
     */
    protected val appVersionProvider: AppVersionProvider by KoinJavaComponent.inject(AppVersionProvider::class.java)

    companion object {
        const val EMPTY = ""
    }

    override fun toString(): String {
        return "HorizonSchema(" +
                "schemaId=$schemaId, " +
                "schemaVersion=$schemaVersion, " +
                "contentType=$contentType, " +
                "url=$url, " +
                "referrer=$referrer, " +
                "properties=$properties" +
                ")"
    }
}
