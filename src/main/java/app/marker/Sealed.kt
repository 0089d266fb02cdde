package app.marker

/**
 * **密封记录**
 *
 * [Identified] 标识记录
 */
interface Sealed : Identified
