package com.fs.qpl.bean;

/**
 * Answer of getHomeDict. No screen in the code reads a payload from it yet.
 */
public class DictResponse extends BaseEntity {
}
