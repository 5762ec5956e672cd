/*
 * Extends AppCompatActivity directly and implements Keyed only to give its route name;
 * setContentView is never called.
 */
package com.wellatro.evvaza.newscontent.ui

import androidx.appcompat.app.AppCompatActivity
import app.xpage.Keyed

/**
 * "/productSupport": registered as a route, but nothing in the app opens it and it has no layout,
 * so it is a named page with no content.
 */
class ProductSupportActivity : AppCompatActivity(), Keyed {

    override fun getXPageName(): String = "/productSupport"
}
