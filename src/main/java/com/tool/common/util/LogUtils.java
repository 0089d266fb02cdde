/*
 * Logs long debug text in chunks of at most MAX_LOG_LENGTH characters; an empty tag or empty text
 * logs nothing.
 */
package com.tool.common.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    /**
     * Log的日志长度限制
     */
    private static final int MAX_LOG_LENGTH = 3072;

    public static void logLong(String tag, String str) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(str)) {
            return;
        }
        int strLength = str.length();
        if (strLength <= MAX_LOG_LENGTH) {
            Log.d(tag, str);
            return;
        }
        // Each pass logs the head and keeps the tail: 7000 characters are logged as 3072, then
        // 3072, then the remaining 856.
        while (str.length() > MAX_LOG_LENGTH) {
            String logContent = str.substring(0, MAX_LOG_LENGTH);
            str = str.substring(MAX_LOG_LENGTH);
            Log.d(tag, logContent);
        }
        //显示剩余的日志
        Log.d(tag, str);
    }
}
