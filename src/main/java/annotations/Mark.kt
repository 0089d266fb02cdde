package annotations

/**
 * Marker meta-annotation, applied to annotation classes.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Mark
