/*
 * Carries no data; receivers act on the event type alone.
 */
package com.fs.qpl.event;

public class YuekeEvent {
    public YuekeEvent(){

    }
}
