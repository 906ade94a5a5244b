/*
 * Wraps an upgrade answer: the outer bean, a BaseBean subclass, holds one DataBean with the
 * download url, hash, version_name, updateContent and integer flags. Nothing here acts on these
 * values; they are stored and returned unchanged.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

public class UpgradeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the outer class, this nested class does not extend BaseBean, and since it is static
     * it can be created without an UpgradeBean instance.
     */
    public static class DataBean {

        /**
         * hasUpdate and the is-prefixed fields are ints, not booleans, and each defaults to 0 when
         * never set, so callers compare them against numbers rather than true or false.
         */
        private int hasUpdate;
        private String url;
        /**
         * hash is a plain String, and this class does not check it against any download.
         */
        private String hash;
        private String version_name;
        private String updateContent;
        private int isForce;
        private int isIgnorable;
        private int isShowNotification;
        private int isSilent;

        public int getHasUpdate() {
            return hasUpdate;
        }

        public String getHash() {
            return hash;
        }

        public int getIsForce() {
            return isForce;
        }

        public int getIsIgnorable() {
            return isIgnorable;
        }

        public int getIsShowNotification() {
            return isShowNotification;
        }

        public int getIsSilent() {
            return isSilent;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setHasUpdate(int hasUpdate) {
            this.hasUpdate = hasUpdate;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public void setIsIgnorable(int isIgnorable) {
            this.isIgnorable = isIgnorable;
        }

        public void setIsShowNotification(int isShowNotification) {
            this.isShowNotification = isShowNotification;
        }

        public void setIsSilent(int isSilent) {
            this.isSilent = isSilent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }
}
