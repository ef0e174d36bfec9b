package com.fs.qpl.bean;

import java.util.List;

/**
 * Answer of getAdList: the ads of one position.
 */
public class AdResponse extends BaseEntity {
    List<AdEntity> ads;

    public List<AdEntity> getAds() {
        return ads;
    }

    public void setAds(List<AdEntity> ads) {
        this.ads = ads;
    }
}
