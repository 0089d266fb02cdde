/*
 * Holds one-shot values in a static map keyed by string: put stores, take returns and removes, and
 * every access locks on the map so threads see it consistently.
 */
package com.tool.common.util;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * <p>记录短暂存储内容</p>
 */
public class TransientStore {
    private TransientStore() {

    }

    private static final ArrayMap<String, Object> store = new ArrayMap<>();

    public static void clear() {
        synchronized (store) {
            store.clear();
        }
    }

    public static <T> T take(@NonNull String key, T defaultValue) {
        synchronized (store) {
            if (!store.containsKey(key)) {
                return defaultValue;
            }
            // Removal makes each value readable only once. A missing key or a null value yields
            // defaultValue, and the unchecked cast fails at the caller if T does not match.
            Object remove = store.remove(key);
            return remove == null ? defaultValue : (T) remove;
        }
    }

    public static void put(@NonNull String key, @NonNull Object value) {
        synchronized (store) {
            store.put(key, value);
        }
    }

    public static int size() {
        synchronized (store) {
            return store.size();
        }
    }

    public static Map<String, Object> snapshot() {
        synchronized (store) {
            // The copy is made under the lock, so later puts and takes do not change the returned
            // map.
            return new ArrayMap<>(store);
        }
    }
}
