// Stand-in for R8's merged exception class a3.e_2: what the code throws on a when-branch that
// cannot be reached (NoWhenBranchMatchedException).
@file:Suppress("ClassName")
package a3

class e_2(kind: Int) : RuntimeException("no when branch matched ($kind)")
