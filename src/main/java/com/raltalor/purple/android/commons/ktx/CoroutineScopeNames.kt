/*
 * Builds CoroutineScopes: createCoroutineScope joins a job and a dispatcher into one context, and
 * withName adds a CoroutineName to an existing scope's context.
 */
package com.raltalor.purple.android.commons.ktx

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

fun createCoroutineScope(job: CoroutineContext, dispatcher: CoroutineContext): CoroutineScope = CoroutineScope(job + dispatcher)

/**
 * The [scope] with its coroutines named [name].
 */
fun withName(scope: CoroutineScope, name: String): CoroutineScope = scope + CoroutineName(name)
