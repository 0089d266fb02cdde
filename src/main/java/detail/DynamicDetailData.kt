package detail

import model.DraftItem

/** The dynamic the detail page shows, as loaded by op 7005. */
class DynamicDetailData(val draft: DraftItem?)
