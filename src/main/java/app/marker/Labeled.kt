package app.marker

/**
 * **标签记录**
 *
 * [Named] 命名记录
 */
interface Labeled : Named
