package com.telvorix.mymemoir.utils;

/**
 * Numbers in Chinese characters, as in "第三轮".
 */
public final class NumberUtil {
    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};

    private NumberUtil() {
    }

    /** 3 gives 三, 10 gives 十, 21 gives 二十一, 105 gives 一百零五. Up to 9999. */
    public static String int2chineseNum(int number) {
        if (number == 0) {
            return "零";
        }
        String digits = String.valueOf(Math.abs(number));
        StringBuilder result = new StringBuilder(number < 0 ? "负" : "");
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                result.append('零');
                zero = false;
            }
            // 10 to 19 read 十, 十一 ..., without a leading 一.
            if (!(digit == 1 && unit == 1 && i == 0)) {
                result.append(DIGITS.charAt(digit));
            }
            result.append(UNITS[unit]);
        }
        return result.toString();
    }
}
