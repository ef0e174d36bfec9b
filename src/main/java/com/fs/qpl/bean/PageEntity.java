package com.fs.qpl.bean;

import java.util.List;

/**
 * One page of a server list. The JSON key of the last-page flag is isLastPage, the name of the field.
 */
public class PageEntity<T> {
    private List<T> list;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
