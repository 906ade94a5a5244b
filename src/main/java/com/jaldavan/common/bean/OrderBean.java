/*
 * Holds the result of creating an order. The outer bean wraps a DataBean with amount, channel,
 * hint, order number and status, plus a nested PayParams block of payment fields. DataBean and
 * PayParams expose getters only; the outer data field is the only one with a setter.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import d5.c;

public class OrderBean extends BaseBean {
    private DataBean data;

    public static class DataBean {
        /**
         * amount_cent is an int and status a String, and nothing here converts or checks either
         * one.
         */
        private int amount_cent;
        private String channel;
        private String hint;
        private String order_no;
        private PayParams pay_params;
        private String status;

        public int getAmount_cent() {
            return amount_cent;
        }

        public String getChannel() {
            return channel;
        }

        public String getHint() {
            return hint;
        }

        public String getOrder_no() {
            return order_no;
        }

        public PayParams getPay_params() {
            return pay_params;
        }

        public String getStatus() {
            return status;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class PayParams {
        private String appid;
        private String noncestr;
        /**
         * package is a reserved word in Java, so the field cannot take that name. The string
         * appears only in the annotation, and the getter is getPackageValue.
         */
        @c("package")
        private String packageValue;
        private String partnerid;
        private String prepayid;
        /**
         * These fields all sit in one flat class, so any of them may be null when not filled.
         */
        private String code_url;
        private String timestamp;
        private String sign;
        private String order_string;
        private String provider;


        public String getAppid() {
            return appid;
        }

        public String getCode_url() {
            return code_url;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrder_string() {
            return order_string;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getProvider() {
            return provider;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
