/*
 * Holds one tag's id, name, selection, type and positions, plus the rect BitmapDragDrawable reads
 * as the drag start bounds.
 */
package com.tool.common.ui.widget.dragflow.bean;

import android.graphics.Rect;

import com.tool.common.entity.response.ProguardKeep;

public class TagInfo implements ProguardKeep {

    public static final int TYPE_TAG_USER = 0;

    public static final int TYPE_TAG_SERVICE = 1;

    public String tagId;
    public String tagName;

    public boolean isSelected;
    public int type;

    public int childPosition;

    public Rect rect = new Rect();

    public int dataPosition = -1;
}
