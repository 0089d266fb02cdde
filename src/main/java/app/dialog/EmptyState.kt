package app.dialog

/**
 * Base of the placeholder configs: what every state (empty, error) keeps.
 */
open class EmptyState {
    // 背景色, null = the layout's own
    var backgroundColor: Int? = null
}
