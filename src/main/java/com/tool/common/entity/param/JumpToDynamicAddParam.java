package com.tool.common.entity.param;

import com.tool.common.entity.response.TopicItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the post editor opens with: the add type (2 image, 3 video, 4 article) and the topics it
 * starts with.
 */
public class JumpToDynamicAddParam implements Serializable {
    private int addType = 2;
    private ArrayList<TopicItem> topicList;

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public ArrayList<TopicItem> getTopicList() {
        return topicList;
    }

    public void setTopicList(ArrayList<TopicItem> topicList) {
        this.topicList = topicList;
    }
}
