/*
 * Typed ArrayList of CareerListBeanItem that gives the generic list a named class.
 */
package com.wellatro.evvaza.newscontent.bean

class CareerListBean : ArrayList<CareerListBeanItem>()
