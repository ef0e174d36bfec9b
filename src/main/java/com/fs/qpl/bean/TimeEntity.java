/*
 * Declares no fields or methods, so instances hold no state beyond what Object provides.
 */
package com.fs.qpl.bean;

public class TimeEntity {
}
