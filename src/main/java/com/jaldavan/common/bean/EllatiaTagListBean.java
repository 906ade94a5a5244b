package com.jaldavan.common.bean;

/**
 * The tags of the ellatia home's filters.
 */
public class EllatiaTagListBean {

    /** One filter tag, identified by item_id; checked while the user has it selected. */
    public static class TagBean {
        private String item_id;
        private boolean checked;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
