/*
 * Serializable extra holding the page index the preview opens on.
 */
package com.tool.common.ui.imagepreview;

import java.io.Serializable;

public class PreviewParams implements Serializable {
    public final int initialIndex;

    public PreviewParams(int initialIndex) {
        this.initialIndex = initialIndex;
    }
}
