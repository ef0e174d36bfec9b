/*
 * Plain holder for one dictionary row: a display label, a value string and a selection flag.
 */
package com.fs.qpl.bean;

/**
 * A dictionary row (ping tags, instrument categories); checked is local selection state.
 */
public class DictDataEntity {
    private String dictLabel;
    /**
     * A String, while InstrumentEntity.cateId is an Integer, so matching the two needs a
     * conversion.
     */
    private String dictValue;
    /**
     * A primitive, so a new row starts unselected.
     */
    private boolean checked;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
