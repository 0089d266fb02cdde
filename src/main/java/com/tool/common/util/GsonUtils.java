/*
 * JSON helpers built around one shared default Gson instance and around org.json. Every conversion
 * method catches any exception, prints its stack trace and returns null, so callers check for null
 * instead of catching.
 */
package com.tool.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class GsonUtils {

    /**
     * Created once and shared by fromJson, fromJsonType, toJson and getGson; by default Gson omits
     * null fields when serializing.
     */
    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        T result = null;
        try {
            result = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Takes a Type, such as a TypeToken's type, for generic targets like lists; the result is cast
     * to T without a check.
     */
    public static <T> T fromJsonType(String json, Type typeOfT) {
        T result = null;
        try {
            result = gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * 使用Gson解析json时对象的字段值为null的字段是没有的
     * 这个方法会保留该字段的为null的值
     */
    public static Gson createGsonWithNulls() {

        // Builds a fresh instance on each call and leaves the shared instance unchanged.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create();
    }

    public static JSONObject toJsonObject(String json) {
        JSONObject result = null;
        try {
            result = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toJson(Object o) {
        String result = null;
        try {
            result = gson.toJson(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
