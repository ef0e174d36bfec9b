/*
 * Empty event object; its type is the whole message to receivers.
 */
package com.fs.qpl.event;

public class HomeEvent {
    /**
     * 转到首页
     */
    public HomeEvent(){

    }
}
