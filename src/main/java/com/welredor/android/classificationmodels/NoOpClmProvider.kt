/*
 * Serves both model interfaces with flows that emit one empty result and then complete, so
 * consumers receive no activations or updates.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NoOpClmProvider : ClassificationModelsSource, ClassificationModelsUpdates {

    override fun observeModels(): Flow<ClassificationModelActivations> = flow {
        emit(ClassificationModelActivations(emptyList(), emptyList()))
    }

    override fun observeUpdates(): Flow<List<String>> = flow {
        emit(emptyList())
    }
}
