// Stand-in for the Play Billing library's QueryProductDetailsParams (R8 name p6.o_2), built from
// the builder that holds the product list.
package p6

class o_2(@JvmField val builder: Any?)
