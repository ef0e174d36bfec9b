package com.fs.qpl.bean;

/**
 * A search word shown as a chip (history or hot search).
 */
public class SearchEntity {
    private String name;

    public SearchEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
