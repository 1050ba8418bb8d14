/*
 * Adapts an AdCloseCallback into a LiveData Observer that passes every value to it. equals and
 * hashCode use the wrapped callback, so two adapters around the same callback count as one
 * observer.
 */
package com.example.myapplication.ui

import androidx.lifecycle.Observer
import app.callbacks.AdCloseCallback
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: AdCloseCallback) :
        Observer<Any?>,
        FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
