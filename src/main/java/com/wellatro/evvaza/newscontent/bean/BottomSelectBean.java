package com.wellatro.evvaza.newscontent.bean;

/**
 * One row of a BottomSelectDialog: its text. A Java bean, so callers may read it as item or
 * getItem().
 */
public class BottomSelectBean {
    private String item;

    public BottomSelectBean(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }
}
