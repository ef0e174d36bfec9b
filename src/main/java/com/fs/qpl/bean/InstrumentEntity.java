/*
 * Plain holder for one instrument: id, name, icon, category id and a selection flag, each with a
 * getter and setter.
 */
package com.fs.qpl.bean;

/**
 * An instrument; cateId matches an instrument category's dictValue, checked is local
 * selection state.
 */
public class InstrumentEntity {
    private Long instrumentId;
    private String instrumentName;
    private String icon;
    /**
     * An Integer, while dictValue is a String, so Integer.equals(String) is always false;
     * String.valueOf(cateId).equals(dictValue) matches cateId 3 with "3", and a null cateId
     * becomes "null".
     */
    private Integer cateId;
    /**
     * A primitive, so a new instrument starts unselected.
     */
    private boolean checked;

    public Long getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Long instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getCateId() {
        return cateId;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
