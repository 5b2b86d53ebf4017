/*
 * Rounds a decimal string half up to two places: "99" gives "99.00", and "1.005" gives "1.01".
 */
package com.hn.library.utils;

import java.math.BigDecimal;

public class HnUtils {

    public static String setTwoPoint(String number) {
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
