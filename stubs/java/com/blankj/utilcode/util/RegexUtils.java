// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): input checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

/**
 * Regular-expression checks of user input.
 */
public final class RegexUtils {
    /** An 11-digit mainland China mobile number with a known carrier prefix. */
    private static final Pattern MOBILE_EXACT = Pattern.compile(
            "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
