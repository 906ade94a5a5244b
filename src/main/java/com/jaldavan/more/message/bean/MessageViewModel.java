package com.jaldavan.more.message.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A message of the message list; "comtent" is the name the list's binding reads. */
public class MessageViewModel extends BaseCustomViewModel {

    public String title;
    public String comtent;
    public String coverUrl;
    public String messageDate;
}
