/*
 * Plain holder for a product's optional url, logo and label.
 */
package com.dortavik.feedcore.data.entity

data class Product(
    val url: String? = null,
    val logo: String? = null,
    val label: String? = null,
)
