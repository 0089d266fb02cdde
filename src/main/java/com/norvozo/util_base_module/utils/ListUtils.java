/*
 * Null-tolerant List helpers that answer with false, 0, -1, null or the input list instead of
 * throwing on a null list or an out-of-range index.
 */
package com.norvozo.util_base_module.utils;

import androidx.annotation.Nullable;

import java.util.List;

public class ListUtils {

    public static <E> boolean isNull(
            List<E> list) {
        return list == null;
    }

    public static <E> boolean isNullOrEmpty(
            List<E> list) {
        return (isNull(list) || list.isEmpty());
    }

    /**
     * 通过索引删除集合中的某个元素
     */
    @Nullable
    public static <E> boolean removeAt(List<E> list, int index) {
        int size = size(list);
        if (size == 0) {
            return false;
        }
        // True only when the index is in range and the removed element is not null; a null element
        // is still removed but reported as false.
        return !(index < 0 || index >= size(list)) && list.remove(index) != null;
    }


    public static <E> int size(
            List<E> list) {
        return list != null ? list.size(): 0;
    }


    @Nullable
    public static <E> E getOrNull(
            List<E> list, int index) {
        if (isNullOrEmpty(list)) {
            return null;
        } else if (index < 0 || index >= list.size()) {
            return null;
        } else {
            return list.get(index);
        }
    }

    public static <E> List<E> subList(List<E> list,int fromIndex,int toIndex){
        if (isNullOrEmpty(list)){
            return list;
        }
        // Any invalid bound returns the whole input list, not an empty one: on a size-5 list, (5,
        // 5) returns the list itself while (2, 4) returns a view of elements 2 and 3.
        if (fromIndex < 0 || fromIndex >= list.size()){
            return list;
        }
        if(toIndex < 0 || toIndex > list.size()){
            return list;
        }
        if (fromIndex > toIndex){
            return list;
        }
        return list.subList(fromIndex,toIndex);
    }

    public static <E> int indexOf(List<E> list,E e){
        if(isNullOrEmpty(list)){
            return -1;
        }
        return list.indexOf(e);
    }
}
