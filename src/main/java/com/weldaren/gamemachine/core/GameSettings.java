/*
 * Supplies the content language code, read fresh from the default locale on each call.
 */
package com.weldaren.gamemachine.core;

import java.util.Locale;

public class GameSettings {

    // The content language follows the device's current locale, as a language code.
    public static String getContentLang() {
        return Locale.getDefault().getLanguage();
    }
}
