package com.fs.qpl.bean;

/**
 * One star of the rating row; id is its 0-based position. The app passes "" as name.
 */
public class StarEntity {
    private int id;
    private String name;
    private boolean ischecked;

    public StarEntity(int id, String name, boolean ischecked) {
        this.id = id;
        this.name = name;
        this.ischecked = ischecked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
