package app.marker

/**
 * **旗标记录**
 *
 * [Labeled] 标签记录
 */
interface Flagged : Labeled
