/*
 * Holds the start and end offsets of a highlighted range; the constructor's stop argument becomes
 * end.
 */
package com.tool.common.entity.response;

import java.io.Serializable;

/**
 * 高亮起止位置
 *
 */
public class HighlightBean implements ProguardKeep, Serializable {
    public int start;
    public int end;


    public HighlightBean(int start, int stop) {
        this.start = start;
        this.end = stop;
    }
}
