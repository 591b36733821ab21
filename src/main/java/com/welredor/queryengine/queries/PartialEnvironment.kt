package com.welredor.queryengine.queries

/**
 * Represents the Environment that queries process events in
 * @property sessionId The ID of the session
 * @property viewId The ID of the current view
 * @property lookalikeModels Any lookalike model information
 * @property segments Any segments set on the environment
 */
data class PartialEnvironment(
    val sessionId: String? = null,
    val viewId: String? = null,
    val segments: Map<String, Map<String, Boolean>>? = null,
    val lookalikeModels: Map<String, Map<String, Boolean>>? = null,
)
