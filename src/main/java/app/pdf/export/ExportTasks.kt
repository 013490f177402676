/*
 * Wrappers that reorder arguments for the PDF export functions. The two task functions that take a
 * raw list keep only its FileWithPosition elements and drop anything else. The merge and copy
 * wrappers pass their password and files through unchanged.
 */
package app.pdf.export

import android.content.Context
import app.model.FileWithPosition
import app.model.Page
import java.io.File

// The names the share and document screens call the PDF tasks by, in their argument order.

suspend fun PdfSelectionExportTask(context: Context, destinationFile: File, items: List<*>): ExportResult =
    exportSelectedPages(destinationFile, context, items.filterIsInstance<FileWithPosition>())

suspend fun PdfPageInsertTask(context: Context, destinationFile: File, items: List<*>): ExportResult =
    insertPdfPages(items.filterIsInstance<FileWithPosition>(), destinationFile, context)

suspend fun mergePdfTask(destinationFile: File, password: String, context: Context, pages: List<Page>): ExportResult =
    mergePdfFiles(destinationFile, password, context, pages)

suspend fun pdfFileCopier(context: Context, sourceFile: File, destFile: File, password: String): ExportResult =
    copyPdfFile(context, sourceFile, destFile, password)
