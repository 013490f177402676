package app.rpc

/** Thrown when a when over a closed set of cases matches none: errors.UnmatchedBranchException. */
typealias UnmatchedCaseException = errors.UnmatchedBranchException
