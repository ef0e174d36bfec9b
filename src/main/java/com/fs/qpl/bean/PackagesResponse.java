/*
 * Pairs one PackagesEntity with a list of PackagesItemGroupEntity on top of BaseEntity's members;
 * each field is set on its own, and any field not yet set stays null.
 */
package com.fs.qpl.bean;

import java.util.List;

public class PackagesResponse extends BaseEntity{
    PackagesEntity packageDetails;
    List<PackagesItemGroupEntity> items;

    public PackagesEntity getPackageDetails() {
        return packageDetails;
    }

    public void setPackageDetails(PackagesEntity packageDetails) {
        this.packageDetails = packageDetails;
    }

    public List<PackagesItemGroupEntity> getItems() {
        return items;
    }

    public void setItems(List<PackagesItemGroupEntity> items) {
        this.items = items;
    }
}
