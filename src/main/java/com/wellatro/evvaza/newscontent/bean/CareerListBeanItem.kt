package com.wellatro.evvaza.newscontent.bean

/** One trade of the occupation list and the occupations under it. */
data class CareerListBeanItem(val name: String, val children: ArrayList<String>)
