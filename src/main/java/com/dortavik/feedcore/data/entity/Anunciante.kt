package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * All four fields are non-null with no defaults, so each must be given on construction.
 */
@Parcelize
data class Anunciante(
    @b_2("logo_grande")
    val logoGrande: String,
    @b_2("logo_pequeno")
    val logoPequeno: String,
    @b_2("nome")
    val nome: String,
    @b_2("url")
    val url: String

) : Parcelable
