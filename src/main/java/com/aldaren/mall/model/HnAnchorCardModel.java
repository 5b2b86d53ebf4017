/*
 * Holds an anchor card read from JSON of the form {"d":{...}}. Fields have no setters and are
 * filled by key name, so title, price, description, detail and carousel_album must match the JSON
 * keys exactly.
 */
package com.aldaren.mall.model;

import java.util.List;

public class HnAnchorCardModel {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String title, price, description, detail;
        private List<String> carousel_album;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getCarousel_album() {
            return carousel_album;
        }
    }
}
