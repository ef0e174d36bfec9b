package com.fs.qpl.bean;

import java.util.List;

/**
 * A plain list of instruments under the singular key instrument.
 */
public class InstrumentResponse extends BaseEntity {
    List<InstrumentEntity> instrument;

    public List<InstrumentEntity> getInstrument() {
        return instrument;
    }

    public void setInstrument(List<InstrumentEntity> instrument) {
        this.instrument = instrument;
    }
}
