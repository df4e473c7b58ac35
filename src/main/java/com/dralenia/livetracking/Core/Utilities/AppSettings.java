package com.dralenia.livetracking.Core.Utilities;

public class AppSettings {

    /**
     * Defaults to Live. The field is public, static and non-final, so any code can switch the
     * environment at runtime.
     */
    public static Environment environment = Environment.Live;

}
