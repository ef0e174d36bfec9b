/*
 * Adds one VersionEntity to BaseEntity's members, null until setVersion stores one.
 */
package com.fs.qpl.bean;

public class VersionResponseEntity extends BaseEntity{
    VersionEntity version;

   public VersionEntity getVersion() {
        return version;
    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }
}
