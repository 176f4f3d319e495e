package com.raltalor.purple.android.commons.ktx

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A scope of its own for a manager, running on [job] and [dispatcher].
 */
fun newCoroutineScope(job: CoroutineContext, dispatcher: CoroutineContext): CoroutineScope =
    CoroutineScope(job + dispatcher)
