// Stand-in for an R8 outline under the restorer's name app.outlines.resources.ResourceOutlines:
// opens a replaceable group with the given key, reads a string resource (stringResource, the
// holder u3_2.S) and ends the group.
package app.outlines.resources

object ResourceOutlines {
    @JvmStatic fun stringResourceInGroup(groupComposer: i1.r_2, key: Int, id: Int, composer: i1.r_2, isNode: Boolean): String {
        groupComposer.b0(key)
        val text = com.google.android.gms.internal.measurement.u3_2.S(id, composer)
        groupComposer.p(isNode)
        return text
    }
}
