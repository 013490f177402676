package app.activity.contract

/** The result an activity launch returns: androidx's ActivityResult (resultCode, data). */
typealias LaunchResult = androidx.activity.result.ActivityResult
