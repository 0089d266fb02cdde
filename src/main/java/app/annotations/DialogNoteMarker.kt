package app.annotations

/**
 * 只能标注在注解类上、需显式 opt-in 的标记注解
 */
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
annotation class DialogNoteMarker
