/*
 * Names routing.FilePickerRouter under the picker's contract package.
 */
package app.filepicker.contract

typealias FilePickerRouter = routing.FilePickerRouter
