/*
 * Campaign data with a required name, title and offer; the action label, benefits and term may be
 * null.
 */
package com.selvoro.domain.entity

data class ProductCampaign(
    val name: String,
    val title: String,
    val offer: Offer,
    val actionLabel: String?,
    val benefit: List<Benefit>?,
    val term: Term?
)
