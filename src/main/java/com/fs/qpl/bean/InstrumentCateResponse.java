package com.fs.qpl.bean;

import java.util.List;

/**
 * Instrument categories as dictionary rows under cates (a plain list).
 */
public class InstrumentCateResponse extends BaseEntity {
    List<DictDataEntity> cates;

    public List<DictDataEntity> getCates() {
        return cates;
    }

    public void setCates(List<DictDataEntity> cates) {
        this.cates = cates;
    }
}
