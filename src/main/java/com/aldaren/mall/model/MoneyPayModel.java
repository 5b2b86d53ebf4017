/*
 * Holds a payment order reply under "d": sign is the Alipay order string, and data holds the
 * WeChat key-value pairs.
 */
package com.aldaren.mall.model;

import java.util.Map;

public class MoneyPayModel {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        public String sign;
        private Map<String, String> data;

        public Map<String, String> getData() {
            return data;
        }
    }
}
