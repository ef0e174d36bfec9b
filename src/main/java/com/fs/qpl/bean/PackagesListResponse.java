/*
 * Adds one paged PackagesEntity collection to BaseEntity's members; the setter stores whatever it
 * gets, null included.
 */
package com.fs.qpl.bean;

public class PackagesListResponse extends BaseEntity{
    PageEntity<PackagesEntity> packages;

    public PageEntity<PackagesEntity> getPackages() {
        return packages;
    }

    public void setPackages(PageEntity<PackagesEntity> packages) {
        this.packages = packages;
    }
}
