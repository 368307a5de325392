// Stand-in for the library class under R8's name aj.n_2 that the main panel (app.main.MainPanel)
// creates and hands to its nav graph and to ja.r_2.f with its open lambda. The tree calls none of
// its members, so it has none.
@file:Suppress("ClassName")
package aj

class n_2
