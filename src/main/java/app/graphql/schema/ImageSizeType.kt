package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition

internal class ImageSizeType {
    companion object {
        /**
         * The "size" argument of a feed item's image, e.g. "L".
         */
        val sizeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("size").build()
    }
}
