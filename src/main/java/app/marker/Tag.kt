package app.marker

/**
 * **Tag**<br>
 *
 * > 所有标记接口的根接口<br>
 *
 */
interface Tag
