package com.welredor.queryengine.queries

interface QueryEffect {
    /**
     * Timestamp to be used
     */
    val timestamp: Long

    var tags: Map<*, *>

    /**
     * Optional name that can be assigned to this effect.
     */
    var name: String?

    /**
     * Optional description that can be set for this effect.
     */
    var description: String?

    /**
     * The configured metadata for this effect.
     */
    var metadata: Map<*, *>

    var attributes: Map<*, *>

    /**
     * Handler of segment activation
     */
    var setSegmentActivation: SegmentActivationSetter

    companion object {
        /**
         * Builds an effect with empty maps, no name or description, and a no-op activation
         * handler.
         */
        fun createDefault(h: () -> Number): QueryEffect {
            return object : QueryEffect {
                override var metadata: Map<*, *> = emptyMap<Any, Any>()
                override var attributes: Map<*, *> = emptyMap<Any, Any>()
                override var tags: Map<*, *> = emptyMap<Any, Any>()
                override var name: String? = null
                override var description: String? = null
                override var setSegmentActivation: SegmentActivationSetter = {
                    _: String, _: String, _: String -> Unit
                }
                override val timestamp: Long
                    get() {
                        // Calls h on every read, so the timestamp is never cached; toLong drops
                        // fractions, turning 1.9 into 1.
                        return h().toLong()
                    }
            }
        }
    }
}
