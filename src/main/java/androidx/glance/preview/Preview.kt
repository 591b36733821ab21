package androidx.glance.preview

/**
 * Marks a composable that previews an `GlanceAppWidget`.
 *
 * @param widthDp width of the composable
 * @param heightDp height of the composable
 */
@ExperimentalGlancePreviewApi
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@Repeatable
annotation class Preview(val widthDp: Int = -1, val heightDp: Int = -1)
