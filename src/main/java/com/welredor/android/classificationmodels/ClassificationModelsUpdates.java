/*
 * Exposes updates as a Flow whose emissions are lists of strings.
 */
package com.welredor.android.classificationmodels;

import kotlinx.coroutines.flow.Flow;

public interface ClassificationModelsUpdates {
    Flow<java.util.List<String>> observeUpdates();
}
