/*
 * Exposes classification model activations as a Flow of ClassificationModelActivations values.
 */
package com.welredor.android.classificationmodels;

import kotlinx.coroutines.flow.Flow;

public interface ClassificationModelsSource {
    Flow<ClassificationModelActivations> observeModels();
}
