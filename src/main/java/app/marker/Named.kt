package app.marker

/**
 * **命名记录**
 */
interface Named : Tag
