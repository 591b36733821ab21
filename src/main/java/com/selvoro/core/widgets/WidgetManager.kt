package com.selvoro.core.widgets

/**
 * Name of the worker that updates the widgets.
 */
private const val WORKER_UPDATE_WIDGETS = "UpdateWidgetsWorker"
