/*
 * Coroutine body, typed as a suspend function of CoroutineScope, that closes
 * SaveCodeIntoAlbumActivity; invoke forwards to invokeSuspend.
 */
package com.example.myapplication.ui

import kotlinx.coroutines.CoroutineScope

class FinishAlbumMissingCodeCoroutine(
    private val activity: SaveCodeIntoAlbumActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only closes the album screen, like FinishAlbumCoroutine.
     */
    suspend fun invokeSuspend() {
        activity.finish()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
