package com.wellatro.evvaza.newscontent.bean.xevent

import com.wellatro.evvaza.newscontent.bean.ImageItemBean

/**
 * Body of the "openGallery" event: the images, the one to show first (index) and the page's url.
 */
data class XEventOpenGalleryBean(val index: Int, val imageList: List<ImageItemBean>, val url: String)
