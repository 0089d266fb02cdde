package com.tool.common.storage.pickle;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Json解析工具类
 *
 **/
public class JsonUtil {
    /**
     * Not instantiable; all methods are static and share one Gson instance.
     */
    private JsonUtil() {

    }

    private final static Gson gson = new Gson();

    /**
     * 解析json成指定<E>类型数据
     *
     * @param json json
     * @param type type
     * @param <E> instance type
     * @return instance
     */
    public static <E> E fromJson(String json, Type type) {
        // Null or empty input returns null without reaching Gson, so null means either "nothing
        // stored" or "parse failed".
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            // A parse failure is logged and turned into null instead of being thrown.
            Log.e("Json-Log", "解析json过程中发生异常: json: + "+json+" class: "+type.toString(), e);
        }
        return null;
    }

    /**
     * 解析json成指定<E>类型数据
     *
     * @param json  json
     * @param clazz class of E
     * @return E 对象
     */
    public static <E> E fromJsonClass(String json, Class<E> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e("Json-Log", "解析json过程中发生异常: json: + "+json+" class: "+clazz.getName(), e);
        }
        return null;
    }
    
    /**
     * 借助ListType将json解析成List<E>
     *
     * @param json  json
     * @param clazz class of E
     * @return List<E> 对象
     */
    public static <E> List<E> fromJsonList(String json, Class<E> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A bare Class<E> loses the element type, so ListType makes Gson see ArrayList<E>. Any
            // failure is logged and gives null.
            return gson.fromJson(json, new JsonUtil.ListType(clazz));
        } catch (Exception e) {
            Log.e("Json-Log", "解析json过程中发生异常: json: + "+json+" class: "+clazz.getName(), e);
        }
        return null;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * fromJson 解析List的时候,泛型出现问题, 封装类, 处理这个问题
     */
    public final static class ListType implements ParameterizedType {
        private Type elementType;

        private ListType(Type elementType) {
            this.elementType = elementType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getOwnerType() {
            // Null owner: the described type is top level, not nested.
            return null;
        }

        @Override
        public Type getRawType() {
            // Gson builds ArrayList instances for this raw type.
            return ArrayList.class;
        }
    }

}
