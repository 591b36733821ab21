package com.welredor.android.engine.model

/**
 * The lookalike models the user is scored against: one score per model id.
 */
data class LookalikeData(val models: List<Model>) {
    data class Model(val id: String, val value: Double)
}
