/*
 * Each call returns a fresh all-null array, one slot per flow.
 */
package com.example.myapplication.view_model

import kotlinx.coroutines.flow.Flow

class CombineArrayLambda(private val flows: Array<out Flow<*>>) : (() -> Array<*>) {
    override fun invoke() = arrayOfNulls<Any?>(flows.size)
}
