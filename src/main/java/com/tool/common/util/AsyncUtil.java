package com.tool.common.util;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.tool.common.thread.ExecutorFactory;
import com.tool.common.thread.NamedThreadFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;

/**
 * Main-thread posting, a background executor, and the ViewModel type argument of MVVM screens.
 */
public final class AsyncUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ExecutorService BACKGROUND = ExecutorFactory.newFixedThreadPool(2,
            new NamedThreadFactory("async-util", android.os.Process.THREAD_PRIORITY_DEFAULT, true));

    private AsyncUtil() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Runs at once when already on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /**
     * The first type argument of the class's generic superclass that is a ViewModel class, or null
     * when the superclass is not parameterized with one.
     */
    public static Class<?> getGenericClass(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return null;
        for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
            if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                return (Class<?>) arg;
            }
        }
        return null;
    }
}
