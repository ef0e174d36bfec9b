package com.fs.qpl.bean;

/**
 * The app's base configuration under config.
 */
public class BaseConfigResponseEntity extends BaseEntity {
    BaseConfigEntity config;

    public BaseConfigEntity getConfig() {
        return config;
    }

    public void setConfig(BaseConfigEntity config) {
        this.config = config;
    }
}
