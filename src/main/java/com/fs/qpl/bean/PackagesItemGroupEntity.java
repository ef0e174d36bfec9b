/*
 * Pairs one title with a list of items. The setter keeps the list it is given and does not copy
 * it, so later changes to that list show in the group.
 */
package com.fs.qpl.bean;

import java.util.List;

/**
 * A titled group of package items.
 */
public class PackagesItemGroupEntity {
    private String title;
    private List<PackagesItemEntity> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PackagesItemEntity> getList() {
        return list;
    }

    public void setList(List<PackagesItemEntity> list) {
        this.list = list;
    }
}
