package injector

/**
 * Marks an activity whose layout is fitted below the status bar by ViewInjector.inject(Activity).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AutoLaunch
