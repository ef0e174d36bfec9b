/*
 * Adds a list of DictDataEntity to BaseEntity; getTags returns that same list object, not a copy.
 */
package com.fs.qpl.bean;

import java.util.List;

public class PingTagsResponse extends BaseEntity {
    List<DictDataEntity> tags;

    public List<DictDataEntity> getTags() {
        return tags;
    }

    public void setTags(List<DictDataEntity> tags) {
        this.tags = tags;
    }
}
