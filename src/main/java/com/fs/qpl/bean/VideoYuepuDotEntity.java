package com.fs.qpl.bean;

/**
 * A page dot of the classroom's sheet music; select marks the page shown.
 */
public class VideoYuepuDotEntity {
    private Long orderYuepuId;
    private boolean select;

    public VideoYuepuDotEntity(Long orderYuepuId) {
        this.orderYuepuId = orderYuepuId;
    }

    public Long getOrderYuepuId() {
        return orderYuepuId;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
