package app.marker

/**
 * **标记记录**
 *
 * [Labeled] 标签记录
 *
 */
interface Marked : Labeled
