/*
 * Builds a context that uses the language saved under PreferencesType.SeletectLagunage instead of
 * the device language.
 */
package com.dralenia.livetracking.Core.Utilities;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleManager {

    /**
     * Returns a context whose configuration carries the stored language ("en" or "ar") and makes
     * it the default locale. With no stored language the context is returned unchanged, so the
     * device language applies.
     */
    public static Context setLocale(Context context) {
        String language = UserSettings.getKeyValue(PreferencesType.SeletectLagunage, "", context);
        if (language.isEmpty()) {
            return context;
        }

        // Locale.setDefault changes the default for the whole process, so later formatting that
        // uses the default locale follows the stored language too.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // setLocale also sets the layout direction, so Arabic gives right-to-left.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // The configuration was copied above, so the original context's configuration is not
        // changed in place.
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
