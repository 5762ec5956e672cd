// Stand-in for UMessage of the UMeng push SDK (com.umeng.message.entity): a pushed message with
// its custom key/value extras.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
