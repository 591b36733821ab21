package com.selvoro.ab.model.request

import com.google.gson.annotations.SerializedName

/**
 * Objeto utilizado para enviar os dados de conversao para a Api.
 *
 * @property experiment Nome do experimento.
 * @property alternative Alternativa do experimento.
 */
data class ConversionRequest(@SerializedName("experiment") val experiment: String?,
                             @SerializedName("alternative") val alternative: String?)
