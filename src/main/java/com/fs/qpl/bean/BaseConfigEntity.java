package com.fs.qpl.bean;

/**
 * App settings from the server, also kept as JSON in the SYSCONFIG preferences.
 * hotSearch is comma-separated.
 */
public class BaseConfigEntity {
    private String hotSearch;
    private String weixin;
    private String serviceMobile;

    public String getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(String hotSearch) {
        this.hotSearch = hotSearch;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }
}
