package app.utils

import android.content.Context
import android.net.Uri
import java.io.File
import utils.AeroUtils

suspend fun copyDirectory(source: File?, destination: File?): Any? = AeroUtils.copyDirectory(source, destination)

suspend fun copyUriToFile(context: Context, uri: Uri, destinationFile: File): Any? =
    AeroUtils.copyUriToFile(context, uri, destinationFile)

fun String.isSecureVaultPath(): Boolean = AeroUtils.isSecureVaultPath(this)
