/*
 * Serializable block payload implementing ApiBlockData, holding scrolly texts, colors, a data
 * source and optional embed and sizing settings.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

/**
 * Only type, scrollyTexts, contentType, textColor, backgroundColor and dataSrc lack defaults, so
 * decoding fails if any is missing.
 */
@Serializable
data class ApiBlockFlourish(
    override val type: String,
    val title: String?=null,
    val scrollyTexts: List<ApiScrollyText?>,
    val contentType:String,
    val textColor:String,
    val backgroundColor:String,
    val backgroundColorIframe:String?=null,
    val dataSrc:String,
    val embedUrl:String?=null,
    val dataWidth:Int?=100,
    val dataWidthUnit:String?="%",
    val heightMobile:Int?=450,
    val dataHeight:Int?=null,
    val dataHeightMode:String?=null,
    val dataHeightUnit:String?="px"
) : ApiBlockData
