package com.fs.qpl.bean;

/**
 * Answer of getAdList. No screen in the code reads a payload from it yet.
 */
public class AdResponse extends BaseEntity {
}
