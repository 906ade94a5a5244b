package com.jaldavan.common.bean;

/**
 * The tags of the ellatia home's filters.
 */
public class EllatiaTagListBean {

    /** One filter tag, identified by item_id and shown by its name; checked while the user has it selected. */
    public static class TagBean {
        private String item_id;
        private String name;
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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
