/*
 * Field-free event; receivers respond to its type, not contents.
 */
package com.fs.qpl.event;

public class UserInfoEvent {
    /**
     * 更新用户信息
     */
    public UserInfoEvent(){

    }
}
