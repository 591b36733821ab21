/*
 * Gson reads the lowercase JSON values create, update and delete into these constants.
 */
package com.selvoro.pushstream.domain.entity

import com.google.gson.annotations.SerializedName

enum class EventMethod {
    @SerializedName("create")
    CREATE,
    @SerializedName("update")
    UPDATE,
    @SerializedName("delete")
    DELETE
}
