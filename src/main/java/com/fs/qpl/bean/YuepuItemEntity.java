/*
 * Holds an id, a title and an image list, with getters and setters and no logic.
 */
package com.fs.qpl.bean;

/**
 * A piece in a sheet-music book; photos is comma-separated, checked is local selection state.
 */
public class YuepuItemEntity {
    private Long itemId;
    private String title;
    /**
     * Splitting "p1.jpg,p2.jpg" on commas gives two entries. A null value makes split throw
     * NullPointerException.
     */
    private String photos;
    /**
     * Primitive, so it starts false. Gson fills fields by name, so a reply that carried a checked
     * key would set it too.
     */
    private boolean checked;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
