/*
 * Turns JSON text into beans with one shared Gson. fromJson handles a single object and toList
 * handles an array of objects. Both print the error and return null on failure, so callers must
 * check for null.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to beans (one object, or a list of objects), with Gson; bad text gives null.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // Only a JsonSyntaxException is caught here, so any other runtime error from Gson
            // still reaches the caller.
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> toList(String json, Class<T> cls) {
        try {
            List<T> list = new ArrayList<>();
            // The text is parsed as an array and each element is converted on its own. Input like
            // "[{...},{...}]" gives two beans, while "{}" fails in getAsJsonArray and ends up in
            // the catch below.
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, cls));
            }
            return list;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
