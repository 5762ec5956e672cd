package com.wellatro.beehive;

/**
 * 模块初始化策略
 */
public enum ModuleInitStrategy {

    /**
     * 在Application主线程中初始化此模块
     */
    SYNC_INIT,

    /**
     * 在子线程中初始化此模块
     */
    ASYNC_INIT,

    /**
     * 仅在主进程中的Application主线程中初始化此模块
     */
    MAIN_PROCESS_ONLY_SYNC_INIT,

    /**
     * 仅在主进程中的子线程中初始化此模块
     */
    MAIN_PROCESS_ONLY_ASYNC_INIT
}
