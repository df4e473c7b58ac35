/*
 * Static helpers that turn strings into Base64 and objects into JSON and back, all through one
 * shared Gson instance. CoreVC uses the JSON pair to pass objects between activities as string
 * extras.
 */
package com.dralenia.livetracking.Core.Utilities;

import android.util.Base64;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class Converter {


    private static final Gson gson = new Gson();

    public static String toBase64(String input) {

        // If the UTF-8 lookup ever failed, this empty array would be encoded and the result would
        // be an empty string.
        byte[] data = new byte[0];
        try {
            data = input.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Base64.DEFAULT wraps output lines at 76 characters and ends with a newline, so the
        // result is not a single bare token.
        return Base64.encodeToString(data, Base64.DEFAULT);

    }

    public static <T> T fromJSON(String input, Class<T> clazz) throws Exception
    {
        // Gson returns null for a null input and throws on malformed JSON, which reaches the
        // caller through the throws clause.
        return gson.fromJson(input, clazz);
    }

    public static String toJSON(Object obj)
    {
        return gson.toJson(obj);
    }
}
