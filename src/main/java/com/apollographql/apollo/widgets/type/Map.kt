/*
 * Declares the custom scalar "Map", paired with the class name java.lang.String.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.CustomScalarType

class Map {
    companion object {
        val type: CustomScalarType = CustomScalarType("Map", "java.lang.String")
    }
}
