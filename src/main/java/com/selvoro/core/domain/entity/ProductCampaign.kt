/*
 * Campaign with a required offer and optional action label, benefits and term.
 */
package com.selvoro.core.domain.entity

data class ProductCampaign(
    val name: String,
    val title: String,
    val offer: Offer,
    val actionLabel: String?,
    val benefit: List<Benefit>?,
    val term: Term?
)
