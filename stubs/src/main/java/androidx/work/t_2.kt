// Stands in for OneTimeWorkRequest.
package androidx.work

typealias t_2 = OneTimeWorkRequest
