package com.dortavik.feedcore.data.entity

/**
 * Base of every feed item DTO. The Gson RuntimeTypeAdapterFactory picks the subtype by type; id
 * and type are the fields the mapper reads on every item.
 */
abstract class ItemBaseDTO {
    var id: String? = null
    var type: String? = null
}
