/*
 * Holds separate activation lists for GAM and for Xandr targeting.
 */
package com.welredor.android.classificationmodels

data class ClassificationModelActivations(
    val gamActivations: List<String>,
    val xandrActivations: List<String>
)
