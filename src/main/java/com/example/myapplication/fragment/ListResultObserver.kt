package com.example.myapplication.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import list.ListCallback

class ListResultObserver(
    private val fragment: ScanFragment,
    private val listCallback: ListCallback,
) : Function1<List<Any?>, Unit> {
    //observe Image search MyCodeList result
    override fun invoke(it: List<Any?>) {
        //process result on view lifecycle scope
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so the work is cancelled when the view is
            // destroyed.
            ListObserverCoroutine(fragment, it, listCallback).invoke(Unit)
        }
    }
}
