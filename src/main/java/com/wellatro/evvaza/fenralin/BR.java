package com.wellatro.evvaza.fenralin;

/**
 * Data-binding variable ids (BR) of the fenralin module: its one layout has no variables, so
 * only 0, every property, is named.
 */
public class BR {
  public static final int _all = 0;
}
