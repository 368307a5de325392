package errors

/**
 * Thrown where a `when` over a sealed or enum value meets a case it does not list. [kind] is the
 * code the thrower passes (0 everywhere in the code).
 */
class InvalidStateException(val kind: Int) : NoWhenBranchMatchedException()
