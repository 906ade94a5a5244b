/*
 * Holds editable profile text for data binding. Each getter is @Bindable, and each setter stores
 * its value and then notifies its own property id so bound views refresh.
 */
package com.jaldavan.user.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class UserInfoEditBean extends BaseObservable {
    private String avatar;
    private String remark;
    private String sex;
    private String signature;
    private String user_nickname;

    @Bindable
    public String getAvatar() {
        return this.avatar;
    }

    @Bindable
    public String getRemark() {
        return this.remark;
    }

    @Bindable
    public String getSex() {
        return this.sex;
    }

    @Bindable
    public String getSignature() {
        return this.signature;
    }

    @Bindable
    public String getUser_nickname() {
        return this.user_nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        // The notification comes after the assignment, so a view that reacts reads the new value.
        // No equality check is made, so setting the same value again still notifies.
        notifyPropertyChanged(2);
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(7);
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(8);
    }

    public void setSignature(String signature) {
        this.signature = signature;
        notifyPropertyChanged(9);
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
        notifyPropertyChanged(15);
    }
}
