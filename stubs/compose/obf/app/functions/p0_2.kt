// Stand-in for foundation-layout's BoxMeasurePolicy under the name the restorer gave its R8 class
// in app.functions: a marker, nothing is measured.
@file:Suppress("ClassName")
package app.functions

class p0_2 : g0.MeasurePolicy("Box")
