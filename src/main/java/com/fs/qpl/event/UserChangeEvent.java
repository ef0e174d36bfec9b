/*
 * Empty event; only its class distinguishes it for a receiver.
 */
package com.fs.qpl.event;

public class UserChangeEvent {

    public UserChangeEvent(){

    }
}
