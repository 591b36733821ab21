/*
 * Wraps one optional item so it can be carried as a highlight.
 */
package com.selvoro.core.domain.entity.newhome.domain

import com.selvoro.core.data.features.newhome.model.Item

data class HighLightItem(val item: Item?)
