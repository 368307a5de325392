/*
 * Mode 1 accepts every member, while any other mode rejects members whose annotations report
 * FilterAnnotations.EXCLUDED through K. Every lookup returns the same v_2.f value whatever
 * descriptor or name is passed.
 */
package scope

import aq.e_2
import or.r_2
import vo.v_2
import zq.f_2

class ClassMemberFilter(val mode: Int) : ControlMode, Tab {

    override fun shouldInclude(classDescriptor: e_2, annotated: r_2) = when(mode) {
        1 -> true
        else -> !annotated.annotations.K(FilterAnnotations.EXCLUDED)
    }

    override fun getConstructors(classDescriptor: e_2) = v_2.f

    override fun getNestedClasses(classDescriptor: e_2) = v_2.f

    override fun getSuperInterfaces(classDescriptor: e_2) = v_2.f

    override fun getContributedFunctions(name: f_2, classDescriptor: e_2) = v_2.f

    companion object {
        @JvmField
        val EXCLUDING_ANNOTATED = ClassMemberFilter(0)
        @JvmField
        val ACCEPT_ALL = ClassMemberFilter(1)
        /**
         * This instance behaves exactly like EXCLUDING_ANNOTATED, since shouldInclude
         * distinguishes only mode 1.
         */
        @JvmField
        val EXCLUDING_ANNOTATED_ALT = ClassMemberFilter(2)
    }

}
