/*
 * Declares how the regex routing list is obtained, given a Context.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

import com.apollographql.apollo.navigation.GetUrisByTenantIdQuery

interface ContentType {

    fun getRegexList(context: Context): List<GetUrisByTenantIdQuery.RegexRouterList>
}
