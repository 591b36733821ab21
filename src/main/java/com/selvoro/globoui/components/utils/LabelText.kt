package com.selvoro.globoui.components.utils

/**
 * The "Saiba mais" links of the compound components name their styled text LabelText: the same
 * text-with-style as AnnotatedLabel.
 */
typealias LabelText = AnnotatedLabel
