package jobs

/** The one-time work request builder, written once as P7.V_2 (spec and build() name b and p()). */
typealias RequestBuilder = P7.V_2
