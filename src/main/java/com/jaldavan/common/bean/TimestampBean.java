/*
 * Keeps one shared, eagerly created instance that stores the difference in seconds between the
 * local clock and a server time, and removes it again to estimate the current server time; before
 * any update offset is 0, so local time is returned.
 */
package com.jaldavan.common.bean;

import java.io.Serializable;

public class TimestampBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int offset;
    public boolean mHasRecodeServerTime;

    private static final TimestampBean tm = new TimestampBean();

    private TimestampBean() {
    }

    public static TimestampBean getTm() {
        return tm;
    }

    /**
     * 获取当前服务的时间戳,单位:s
     */
    public int getCurServerTime() {

        return (int) (System.currentTimeMillis() / 1000 - offset);
    }

    /**
     * 更新当前服务器时间戳
     *
     * @param serverTime 单位:s
     */
    public synchronized void updateTimestamp(int serverTime) {
        mHasRecodeServerTime = true;
        // Example: local 1000 s and server 990 s give offset 10; later, at local 1005 s,
        // getCurServerTime returns 995.
        offset = (int) (System.currentTimeMillis() / 1000 - serverTime);

    }
}
