/*
 * Extracts the claims of a JSON Web Token as plain JSON text, with no key needed.
 */
package com.dralenia.livetracking.Core.Utilities;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class JWTUtils {

    /**
     * Returns the JSON text of the token's payload, the middle of its three dot-separated parts,
     * decoded from base64url as UTF-8. The signature is not checked.
     */
    public static String decoded(String token) throws Exception {
        // split takes a regular expression, so the dot is escaped; an unescaped dot would match
        // every character.
        String[] split = token.split("\\.");
        if (split.length < 2) {
            throw new IllegalArgumentException("Token has no payload part");
        }
        // The flags match the token encoding: URL-safe alphabet, no line breaks and no trailing
        // padding.
        byte[] bytes = Base64.decode(split[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
