package app.xpage

/** XPage as the app package calls it: the one com.wellatro.xpage.XPage. */
typealias XPage = com.wellatro.xpage.XPage

/** The XPage instance. */
val xPage: XPage
    get() = XPage.instance
