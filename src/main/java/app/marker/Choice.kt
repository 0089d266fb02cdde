package app.marker

/**
 * **选项记录**
 *
 * [Option] 选项记录
 *
 */
interface Choice : Tag {
    /**
     * **选项记录**
     */
    interface Option : Tag
}
