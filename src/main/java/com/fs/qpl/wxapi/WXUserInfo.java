package com.fs.qpl.wxapi;

/**
 * A WeChat user's profile, carried by WeixinLoginEvent. Nothing posts that event yet, so no field
 * is read.
 */
public class WXUserInfo {
}
