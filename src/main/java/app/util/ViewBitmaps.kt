package app.util

import android.graphics.Bitmap
import android.view.View
import utils.AeroUtils

fun View.captureViewBitmap(): Bitmap = AeroUtils.captureViewBitmap(this)
