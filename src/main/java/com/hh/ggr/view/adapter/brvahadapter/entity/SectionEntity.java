package com.hh.ggr.view.adapter.brvahadapter.entity;

/**
 * An item of a BaseSectionQuickAdapter: either a section header or a row wrapping t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    protected SectionEntity() {
    }

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
