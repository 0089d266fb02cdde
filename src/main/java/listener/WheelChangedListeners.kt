package listener

/**
 * Listeners PickerOptions holds for its time wheels (year, month, day, hour, minute). Nothing
 * assigns or calls them yet, so they declare no members.
 */
interface OnYearChangedListener

interface OnMonthChangedListener

interface OnDayChangedListener

interface OnHourChangedListener

interface OnMinuteChangedListener
