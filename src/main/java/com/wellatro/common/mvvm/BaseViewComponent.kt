/*
 * Collecting this flow replaces the view's click listener and clears it when collection stops.
 * debounce(300) emits only after 300 ms without another click.
 */
package com.wellatro.common.mvvm

import android.view.View
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

/**
 * 防抖动 FLOW 投射
 * 此处单位为毫秒
 */
@ExperimentalCoroutinesApi
@FlowPreview
fun View.clickAsFlow(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}.debounce(300)
