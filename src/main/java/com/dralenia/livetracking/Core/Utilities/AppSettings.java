package com.dralenia.livetracking.Core.Utilities;

public class AppSettings {

    /**
     * Defaults to Live. The field is public, static and non-final, so any code can switch the
     * environment at runtime.
     */
    public static Environment environment = Environment.Live;

    /**
     * When set, for example "http://127.0.0.1:8080", it replaces the host of every API version and
     * the paths stay. Null keeps the hosts of the environment.
     */
    public static String apiBase = null;

    /**
     * When set, for example "127.0.0.1:8090", PubNub connects to that origin without TLS.
     */
    public static String pubNubOrigin = null;

}
