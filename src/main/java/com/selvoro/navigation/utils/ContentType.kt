/*
 * Supplies the regex routing rules, each paired with a type, that ContentTypeHub tests URLs
 * against.
 */
package com.selvoro.navigation.utils

import android.content.Context
import com.apollographql.apollo.navigation.GetUrisByTenantIdQuery

interface ContentType {
    fun getRegexList(context: Context): List<GetUrisByTenantIdQuery.RegexRouterList>
}
