/*
 * Serializable holder for the page index at which the preview activity opens.
 */
package com.tool.common.ui.imagepreviewOld;

import java.io.Serializable;

/**
 * 额外参数
 */
public class PreviewExtraParams implements Serializable {
    public final int initialIndex;

    public PreviewExtraParams(int initialIndex) {
        this.initialIndex = initialIndex;
    }
}
