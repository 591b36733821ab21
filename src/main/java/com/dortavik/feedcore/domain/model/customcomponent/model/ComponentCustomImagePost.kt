/*
 * Holds the custom image post variants as one serializable bundle, with one nullable slot for each
 * component type imported from the components package.
 */
package com.dortavik.feedcore.domain.model.customcomponent.model

import com.dortavik.feedcore.domain.model.customcomponent.components.CustomImagePostAdSpecial
import com.dortavik.feedcore.domain.model.customcomponent.components.CustomImagePostAgrupador
import com.dortavik.feedcore.domain.model.customcomponent.components.CustomImagePostEventosEsportivos
import com.dortavik.feedcore.domain.model.customcomponent.components.CustomImagePostLive
import com.dortavik.feedcore.domain.model.customcomponent.components.CustomImagePostMaterial
import com.dortavik.feedcore.domain.model.customcomponent.components.CustomImagePostPlaylist
import com.dortavik.feedcore.domain.model.customcomponent.components.CustomImagePostSpecialAdvertising
import com.dortavik.feedcore.domain.model.customcomponent.components.CustomImagePostVideo
import java.io.Serializable

/**
 * Every slot defaults to null, so an instance built with no arguments carries nothing, and any mix
 * of slots may be filled. Readers must null-check each one. Because the class implements
 * Serializable, Java serialization of an instance succeeds only if every non-null component is
 * itself serializable.
 */
data class ComponentCustomImagePost(
    val customImagePostMaterial: CustomImagePostMaterial? = null,
    val customImagePostVideo: CustomImagePostVideo? = null,
    val customImagePostLive: CustomImagePostLive? = null,
    val customImagePostEventosEsportivos: CustomImagePostEventosEsportivos? = null,
    val customImagePostSpecialAdvertising: CustomImagePostSpecialAdvertising? = null,
    val customImagePostPlaylist: CustomImagePostPlaylist? = null,
    val customImagePostAgrupador: CustomImagePostAgrupador? = null,
    val customImagePostAdSpecial: CustomImagePostAdSpecial? = null,

    ) : Serializable
