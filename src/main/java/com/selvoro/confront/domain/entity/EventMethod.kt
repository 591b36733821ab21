package com.selvoro.confront.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Each constant is tagged through SerializedName with its lower-case name.
 */
enum class EventMethod {
    @SerializedName("create")
    CREATE,

    @SerializedName("update")
    UPDATE,

    @SerializedName("delete")
    DELETE
}
