package com.tool.common.storage.pickle;

import java.lang.reflect.Type;

/**
 * 封装的toJson和fromJson方法
 *
 **/
public interface Serializer {

    /**
     * 序列化
     *
     * @param value value
     * @param <T>   value type
     * @return json
     */
    <T> String serialize(T value);

    /**
     * 将json对应的内容转换为对应的对象
     *
     * @param json  json
     * @param type  type
     * @param <T>   instance type
     * @return instance
     */
    <T> T deserialize(String json, Type type);
}
