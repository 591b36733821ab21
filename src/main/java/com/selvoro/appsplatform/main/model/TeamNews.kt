/*
 * Pairs one news headline with the URL it points to, and both are required.
 */
package com.selvoro.appsplatform.main.model

data class TeamNews(
    val title: String,
    val url: String
)
