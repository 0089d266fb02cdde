package model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Base type of the items of a multi-type list; getItemType selects the ItemRenderer.
 */
public interface ListItemBase extends MultiItemEntity {
}
