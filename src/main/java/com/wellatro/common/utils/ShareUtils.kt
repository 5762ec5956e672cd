/*
 * Declares an empty singleton object with no members or state.
 */
package com.wellatro.common.utils

object ShareUtils
