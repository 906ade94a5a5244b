/*
 * Plan has getters but no setters and no constructor arguments, so whatever fills a plan must set
 * its private fields directly. Unset fields read as null or 0.
 */
package com.jaldavan.common.bean;

import java.util.List;

/**
 * The VIP plans on sale.
 */
public class PlanBean {

    /** A plan: its id (slug), tier, name, prices in cents, discount label and features. */
    public static class Plan {
        private String slug;
        private String name;
        private int tier;
        /**
         * sort is an ordering value separate from tier; nothing here sorts by either one.
         */
        private int sort;
        /**
         * Prices are whole cents: 1990 is 19.90 in the currency's main unit, which is the value
         * divided by 100.
         */
        private long price_cent;
        private long original_price_cent;
        private String discount_label;
        private List<String> features;

        public String getSlug() {
            return slug;
        }

        public String getName() {
            return name;
        }

        public int getTier() {
            return tier;
        }

        public int getSort() {
            return sort;
        }

        public long getPrice_cent() {
            return price_cent;
        }

        public long getOriginal_price_cent() {
            return original_price_cent;
        }

        public String getDiscount_label() {
            return discount_label;
        }

        public List<String> getFeatures() {
            return features;
        }
    }
}
