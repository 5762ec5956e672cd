/*
 * Wraps a nullable AuthorInfoBean.Response in a mutable content property.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

class AuthorWrapperBean(var content: AuthorInfoBean.Response?)
