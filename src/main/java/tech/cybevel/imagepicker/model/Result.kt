package tech.cybevel.imagepicker.model

/** The image list and where its loading stands (fetching, idle or done). */
data class Result(val status: CallbackStatus, val images: ArrayList<Image>)
