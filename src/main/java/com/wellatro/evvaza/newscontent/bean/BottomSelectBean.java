/*
 * Holds one string that is set at construction. There is no setter, so a row's text never changes
 * after the bean is made.
 */
package com.wellatro.evvaza.newscontent.bean;

/**
 * One row of a BottomSelectDialog: the text it shows. A Java bean, so Kotlin callers read it both
 * as item and as getItem().
 */
public class BottomSelectBean {
    private final String item;

    public BottomSelectBean(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }
}
