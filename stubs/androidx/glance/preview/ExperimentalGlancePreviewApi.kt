// Stand-in for androidx.glance:glance-preview's opt-in marker (that artifact is not in the build).
package androidx.glance.preview

@RequiresOptIn(
    message = "This API is experimental and is likely to change in the future.",
    level = RequiresOptIn.Level.WARNING
)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGlancePreviewApi
