/*
 * Reads only the JSON key "postP" into smallSize; Gson skips any other size keys.
 */
package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName

class PostAgrupadorMateriaImageSizesDTO(
    @field:SerializedName("postP") var smallSize: PostAgrupadorMateriaImageSizeDTO? = null,
)
