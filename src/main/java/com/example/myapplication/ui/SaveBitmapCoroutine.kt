/*
 * Saves a bitmap to the gallery through AppUtils, using the application context.
 */
package com.example.myapplication.ui

import android.graphics.Bitmap
import app.ui.AppUtils

internal suspend fun saveBitmapCoroutine(activity: SaveCodeIntoAlbumActivity, bitmap: Bitmap) =
    AppUtils.saveImageToGallery(activity.applicationContext, bitmap)
