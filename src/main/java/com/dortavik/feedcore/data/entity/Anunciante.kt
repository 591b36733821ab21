/*
 * Parcelable advertiser record that Gson fills from the logo_grande, logo_pequeno, nome and url
 * keys, all held as non-null Strings.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Anunciante(
    @SerializedName("logo_grande")
    val logoGrande: String,
    @SerializedName("logo_pequeno")
    val logoPequeno: String,
    @SerializedName("nome")
    val nome: String,
    @SerializedName("url")
    val url: String

) : Parcelable
