/*
 * Mutable holder for update-check results: flags for update, force, silent, ignorable and
 * notification, plus content text, url, hash and version name. The flags start false, except the
 * notification flag, which starts true, and the strings start empty. The flags are boxed Booleans,
 * so a setter can store null and the getter then returns null; unboxing such a value into a
 * boolean throws NullPointerException.
 */
package com.jaldavan.main.upgrade.bean;

public class UpdateInfoNew {
    private Boolean hasUpdate=false;

    private Boolean isForce=false;

    private Boolean isSilent =false;

    private Boolean isIgnorable=false;

    private Boolean isShowNotification=true;

    private String updateContent="";

    private String url="";

    private String hash="";

    private String version_name="";//版本名称

    /**
     * Getter and setter names drop the is prefix, so isForce is reached through getForce and
     * setForce.
     */
    public Boolean getForce() {
        return isForce;
    }

    public Boolean getHasUpdate() {
        return hasUpdate;
    }

    public String getHash() {
        return hash;
    }

    public Boolean getIgnorable() {
        return isIgnorable;
    }

    public Boolean getShowNotification() {
        return isShowNotification;
    }

    public Boolean getSilent() {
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

    public void setForce(Boolean aForce) {
        isForce = aForce;
    }

    public void setHasUpdate(Boolean aHasUpdate) {
        hasUpdate = aHasUpdate;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setIgnorable(Boolean ignorable) {
        isIgnorable = ignorable;
    }

    public void setShowNotification(Boolean showNotification) {
        isShowNotification = showNotification;
    }

    public void setSilent(Boolean silent) {
        isSilent = silent;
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
