package app.files

import android.content.Context
import android.net.Uri
import java.io.File
import utils.AeroUtils

/** Copies the content at [uri] into the secure vault's encrypted [destination]. */
suspend fun copyUriToFile(context: Context, uri: Uri, destination: File): Any? =
    AeroUtils.copyUriToFile(context, uri, destination)

/** Copies a plain file or folder to [destination]. */
suspend fun copyDirectory(source: File?, destination: File?): Any? =
    AeroUtils.copyDirectory(source, destination)
