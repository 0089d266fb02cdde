/*
 * Declares an opt-in marker annotation; uses that have not opted in get compiler warnings rather
 * than errors.
 */
package app.meta

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.4")
annotation class StateMarker()
