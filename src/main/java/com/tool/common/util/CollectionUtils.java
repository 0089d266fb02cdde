/*
 * Static null-tolerant checks for collections; the private constructor throws, so the class is
 * never instantiated.
 */
package com.tool.common.util;

import java.util.Collection;

public class CollectionUtils {

    private CollectionUtils() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(Collection<V> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 作用：
     * 检测索引是否合法
     */
    public static <V> boolean hasIndex(Collection<V> collection, int index) {
        // A null or empty collection has no valid index; for size 3, only indexes 0 to 2 pass.
        return !isEmpty(collection) && index >= 0 && collection.size() > index;
    }

}
