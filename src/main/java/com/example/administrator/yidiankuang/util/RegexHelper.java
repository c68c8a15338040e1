package com.example.administrator.yidiankuang.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexHelper {
    /**
     * A mainland mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
