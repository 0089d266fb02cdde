package com.tool.common.storage.pickle;

/**
 * 需要封装的Storage接口方法
 *
 */
public interface Storage {

    /**
     * 添加到指定 Bucket
     *
     * @param key   key
     * @param value value
     * @return true: success, otherwise false
     */
    boolean put(String key, String value);

    /**
     * 根据key, 获取指定的内容
     *
     * @param key key
     * @return json 内容
     */
    String get(String key);

    /**
     * 移除和key有关联的内容
     *
     * @param key key
     * @return true: 成功移除, otherwise false
     */
    boolean remove(String key);

    /**
     * PickleStore.clear and clearAsync hand this result straight back as their success flag.
     */
    boolean clear();

    /**
     * 判断是否包含此块
     *
     * @param key key
     * @return true: exists, otherwise false
     */
    boolean contains(String key);

    /**
     * 返回该块大小
     *
     * @return the bucket size
     */
    long count();
}
