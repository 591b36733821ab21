package com.selvoro.pushstream.domain.entity

import com.google.gson.annotations.SerializedName as JsonField

enum class EventMethod {
    @JsonField("create")
    CREATE,
    @JsonField("update")
    UPDATE,
    @JsonField("delete")
    DELETE
}
