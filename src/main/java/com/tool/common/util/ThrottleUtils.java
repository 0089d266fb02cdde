/*
 * Tracks, per object identity, when a call was last allowed and reports whether a new call falls
 * within a throttle interval. The state is a static map shared by all callers.
 */
package com.tool.common.util;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.norvozo.util_base_module.guava.ConditionChecks;
import com.norvozo.util_base_module.utils.AppContext;

import java.util.HashMap;
import java.util.Map;

public class ThrottleUtils {
    private static final Map<Integer, Long> lastSeenMillis = new HashMap<>();

    private static int hashKey(Object object) {
        return System.identityHashCode(object);
    }

    public static boolean isAllowed(@NonNull Object object) {
        return !isThrottled(500, object);
    }

    public static boolean isThrottled(@IntRange(from = 1) long interval, @NonNull Object object) {
//        debug 模式下，不允许用Long和Integer类型参数，同一个基本类型数值可能是同一个object，导致相同的值却不可用的现象
        if (AppContext.isDebug()) {
            ConditionChecks.check(!(object instanceof Long));
            ConditionChecks.check(!(object instanceof Integer));
        }
        long currentTimeMillis = System.currentTimeMillis();
        int key = hashKey(object);
        // An unseen key counts from 0, so its first call is allowed for any realistic interval.
        // With interval 500: allowed at 1000; a call at 1400 gives 400 and is throttled without
        // updating the stamp; a call at 1501 gives 501, is allowed and records 1501.
        long millis = currentTimeMillis - (lastSeenMillis.containsKey(key) ? lastSeenMillis.get(key) : 0);
        if (millis >= 0 && millis <= interval) {
            return true;
        } else {
            lastSeenMillis.put(key, currentTimeMillis);
            return false;
        }
    }

    public static boolean isThrottledDefault(@NonNull Object obj) {
        return isThrottled(500, obj);
    }
}
