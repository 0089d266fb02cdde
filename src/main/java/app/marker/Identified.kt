package app.marker

/**
 * **标识记录**
 */
interface Identified : Tag
