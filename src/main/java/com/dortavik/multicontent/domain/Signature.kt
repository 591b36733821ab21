/*
 * Wraps a nullable URL that defaults to empty when omitted.
 */
package com.dortavik.multicontent.domain

data class Signature(
    val thumborUrl: String? = ""
)
