package com.tool.common.storage.pickle;

import androidx.annotation.NonNull;

import com.norvozo.util_base_module.guava.Lazy;
import com.norvozo.util_base_module.guava.Suppliers;
import com.tool.common.thread.ExecutorFactory;
import com.tool.common.thread.NamedThreadFactory;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Pickle的入口
 *
 */
public class PickleStore {

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    private final Serializer serializer;
    private final Transcoder transcoder;
    private final Storage storage;

    /**
     * Package-private, so stores are made through PickleBuilder. Nothing here checks storage for
     * null.
     */
    PickleStore(Serializer serializer, Transcoder transcoder, Storage storage) {
        this.serializer = serializer;
        this.transcoder = transcoder;
        this.storage = storage;
    }

    /**
     * Created on the first getScheduler call and then shared by every PickleStore.
     */
    private static final Lazy<Scheduler> scheduler = Suppliers.memoize(Suppliers.of(PickleStore::createScheduler));

    private static Scheduler createScheduler() {
        // With one thread, async calls from all stores run one at a time, in the order they were
        // queued.
        return Schedulers.from(ExecutorFactory.newFixedThreadPool(1, new NamedThreadFactory("PickleThread-", android.os.Process.THREAD_PRIORITY_FOREGROUND, false)));
    }

    /**
     * 返回rxjava的线程调度器(Scheduler)
     *
     * @return Scheduler
     */
    public static Scheduler getScheduler() {
        return scheduler.get();
    }

    /**
     * 判断是否包含此块
     *
     * @param key key
     * @return exists or no
     */
    public boolean contains(String key) {
        return storage.contains(key);
    }

    /**
     * 异步判断是否包含此块
     *
     * @param key 需要判断的key
     * @return 是否包含
     */
    public Single<Boolean> containsAsync(@NonNull final String key) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return contains(key);
            }
        }).subscribeOn(getScheduler());
    }

    /**
     * 返回该块大小
     *
     * @return the bucket size
     */
    public long count() {
        return storage.count();
    }

    /**
     * 异步返回该块大小
     *
     * @return 异步返回 bucket 的大小
     */
    public Single<Long> countAsync() {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return count();
            }
        }).subscribeOn(getScheduler());
    }

    /**
     * 移除存储键值对
     *
     * @param key key
     * @return true: 成功, false: 失败
     */
    public boolean remove(String key) {
        return storage.remove(key);
    }

    /**
     * 清空
     *
     * @return true: 成功, false: 失败
     */
    public boolean clear() {
        return storage.clear();
    }

    /**
     * 异步清空
     *
     * @return 是否成功
     */
    public Single<Boolean> clearAsync() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return clear();
            }
        }).subscribeOn(getScheduler());
    }

    /**
     * 异步移除键值对
     *
     * @param key 需要移除的key
     * @return 是否移除成功
     */
    public Single<Boolean> removeAsync(@NonNull final String key) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return remove(key);
            }
        }).subscribeOn(getScheduler());
    }

    /**
     * 根据key获取一个对象. 需要传递key和对应的该value的class
     *
     * @param key        key
     * @param type class 对象. 为 <T> clazz
     * @param <T>  the type
     * @return the object 或者 null
     */
    public <T> T get(@NonNull String key, Class<? extends T> type) {
        return getByType(key, type);
    }

    /**
     * 返回值, 如果设置的指定key的返回值为空, 则返回默认default的值. 不需要传递class对象
     *
     * @param key          key
     * @param defaultValue default value
     * @param <T>          the type
     * @return the object 或者 defaultValue
     */
    public <T> T getOrDefault(@NonNull String key, T defaultValue) {
        // The runtime class of defaultValue is used as the target type. A null default throws
        // NullPointerException. A generic default such as a List loses its element type.
        T obj = (T) get(key, defaultValue.getClass());
        // A missing key and any read or parse failure both fall back to defaultValue.
        if (obj == null) {
            return defaultValue;
        }
        return obj;
    }

    /**
     * 获取指定的内容
     *
     * @param key  key
     * @param type type
     * @param <T>  the type
     * @return 指定key的内容. 为null说明没有该内容
     */
    public <T> T getByType(@NonNull String key, @NonNull Type type) {
        String json;
        try {
            json = storage.get(key);
            // A null or empty stored string counts as absent and is never passed to decode.
            if (isEmpty(json)) {
                return null;
            }
            // This undoes put in reverse: first decode with the same key, then deserialize. The
            // transcoder must mirror the encode used when the value was written.
            String decoded = transcoder.decode(key, json);
            return serializer.deserialize(decoded, type);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 异步获取对象
     *
     * @param key   key
     * @param clazz value 的 class
     * @param <T>   the type
     * @return 异步返回的对象
     */
    public <T> Single<T> getAsync(@NonNull final String key, @NonNull final Class<? extends T> clazz) {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return get(key, clazz);
            }
        }).subscribeOn(getScheduler());
    }

    public <T> Single<T> getAsyncOrDefault(@NonNull final String key, @NonNull final T t) {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return getOrDefault(key, t);
            }
        }).subscribeOn(getScheduler());
    }

    /**
     * 添加 key-value 到 current block
     *
     * @param key   key
     * @param value value
     * @param <T>   the type
     * @return true: 表示添加成功, 否则失败
     */
    public <T> boolean put(@NonNull String key, @NonNull T value) {
        try {
            // Order matters: serialize, then encode, then store. getByType reverses it.
            String string = serializer.serialize(value);
            String encoded = transcoder.encode(key, string);
            return storage.put(key, encoded);
        } catch (Exception e) {
        }
        // Any exception along the way becomes false, so a failed write is not told apart by cause.
        return false;
    }

    /**
     * 异步添加
     *
     * @param key   key
     * @param value value
     * @param <T>   the type
     * @return 是否添加成功
     */
    public <T> Single<Boolean> putAsync(@NonNull final String key, @NonNull final T value) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return put(key, value);
            }
        }).subscribeOn(getScheduler());
    }
}
