package com.selvoro.pushstream.domain.entity

import serialization.JsonField

enum class EventMethod {
    @JsonField("create")
    CREATE,
    @JsonField("update")
    UPDATE,
    @JsonField("delete")
    DELETE
}
