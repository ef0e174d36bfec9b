/*
 * Event carrying one WXUserInfo; the setter can replace it after construction, so a receiver sees
 * whatever value was set last, possibly null.
 */
package com.fs.qpl.event;

import com.fs.qpl.wxapi.WXUserInfo;

public class WeixinLoginEvent {
    private WXUserInfo userInfo;

    public WXUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(WXUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public WeixinLoginEvent(WXUserInfo userInfo){
        this.userInfo = userInfo;
    }
}
