/*
 * Holds a list of MsgData entries, each pairing an int msg_type with an int total.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

public class NoticeNumBean extends BaseBean {
    /**
     * Null until set, and no method here sums the totals across entries.
     */
    private List<MsgData> data;

    public List<MsgData> getData() {
        return data;
    }

    public void setData(List<MsgData> data) {
        this.data = data;
    }

    public static class MsgData {
        private int msg_type;
        private int total;

        public int getMsg_type() {
            return msg_type;
        }

        public int getTotal() {
            return total;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
