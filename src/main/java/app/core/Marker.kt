package app.core

/**
 * 占位类
 */
class Marker
