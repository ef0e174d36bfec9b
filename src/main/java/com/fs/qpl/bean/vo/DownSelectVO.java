package com.fs.qpl.bean.vo;

/**
 * An empty card of the referral pager; it carries no data yet.
 */
public class DownSelectVO {
}
