package app.meta

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * BINARY retention keeps this in compiled classes but out of runtime reflection.
 */
@b1_2(level = b1_2.a_2.WARNING)
@p_2(level = p_2.a_2.WARNING)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.4")
annotation class StateMarker()
