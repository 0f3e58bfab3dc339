package com.weldeno.commonlib.http.jsonParserUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Reads the JSON that the servers send into models with Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T getBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** The value under key of a JSON object, read as clazz; null when the key is missing. */
    public static <T> T getBean(String json, String key, Class<T> clazz) {
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            // A value sent as a string of JSON, as the servers' Data is.
            value = JsonParser.parseString(value.getAsString());
        }
        return value == null ? null : GSON.fromJson(value, clazz);
    }

    public static <T> List<T> getBeanList(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * The value under key of a JSON object: type 0 reads it as a String, any other type gives the
     * JsonElement itself; null when the key is missing or null.
     */
    public static Object getObjectByKey(String json, String key, int type) {
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return type == 0 ? value.getAsString() : value;
    }
}
