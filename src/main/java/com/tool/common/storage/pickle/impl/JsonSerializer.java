/*
 * Adapts JsonUtil's shared Gson instance to the Serializer interface; PickleBuilder uses it by
 * default.
 */
package com.tool.common.storage.pickle.impl;

import com.tool.common.storage.pickle.JsonUtil;
import com.tool.common.storage.pickle.Serializer;

import java.lang.reflect.Type;

public class JsonSerializer implements Serializer {
    @Override
    public <T> String serialize(T value) {
        return JsonUtil.toJson(value);
    }

    @Override
    public <T> T deserialize(String json, Type type) {
        // Empty or unparsable JSON yields null rather than an exception, because JsonUtil logs and
        // swallows parse errors.
        return JsonUtil.fromJson(json, type);
    }
}
