package errors

/** Thrown when a `when` over a fixed set of values meets none of them. */
class UnmatchedBranchException(val branch: Int) : NoWhenBranchMatchedException()
