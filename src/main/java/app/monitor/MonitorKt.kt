/*
 * Exposes two public report functions whose private helpers always throw
 * UnsupportedOperationException, so every call fails at runtime.
 */
package app.monitor

fun reportMonitor(monitor: Any) {
    unsupportedMonitorA(monitor)
}

private fun unsupportedMonitorA(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}

fun reportMonitorAlt(monitor: Any) {
    unsupportedMonitorB(monitor)
}

private fun unsupportedMonitorB(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}
