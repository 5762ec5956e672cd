// Stand-in for MobclickAgent of the UMeng analytics SDK (com.umeng.analytics): keeps the page
// collection mode; it collects and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    /**
     * Only AUTO here; UMeng's PageMode also has MANUAL.
     */
    public enum PageMode { AUTO }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
