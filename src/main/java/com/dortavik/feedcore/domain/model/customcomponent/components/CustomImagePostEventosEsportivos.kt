/*
 * Serializable subtype of BaseCustomImagePost adding nothing beyond a builder-style constructor.
 */
package com.dortavik.feedcore.domain.model.customcomponent.components

import com.dortavik.feedcore.domain.model.customcomponent.utils.common.BaseCustomImagePost

import java.io.Serializable

class CustomImagePostEventosEsportivos() :
    BaseCustomImagePost(), Serializable {

    /**
     * Example: CustomImagePostEventosEsportivos { } runs the empty lambda after the primary
     * constructor and yields a default instance.
     */
    constructor(init: CustomImagePostEventosEsportivos.() -> Unit) : this() {
        init(this)
    }
}
