/*
 * Immutable pair of top and bottom Signature values, both required.
 */
package com.dortavik.multicontent.domain

data class Logo(
    val signatureTop: Signature,
    val signatureBottom: Signature
)
