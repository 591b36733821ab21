/*
 * Adds no members to BaseCustomImagePost; only marks it Serializable.
 */
package com.dortavik.feedcore.domain.model.customcomponent.components

import com.dortavik.feedcore.domain.model.customcomponent.utils.common.BaseCustomImagePost

import java.io.Serializable

class CustomImagePostMaterial() : BaseCustomImagePost(), Serializable {

    /**
     * Lets callers set inherited properties in a trailing lambda once the no-arg constructor has
     * finished.
     */
    constructor(init: CustomImagePostMaterial.() -> Unit) : this() {
        init(this)
    }
}
