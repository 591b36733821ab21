package com.selvoro.confront.domain.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each constant is tagged through b_2 with its lower-case name.
 */
enum class EventMethod {
    @b_2("create")
    CREATE,

    @b_2("update")
    UPDATE,

    @b_2("delete")
    DELETE
}
