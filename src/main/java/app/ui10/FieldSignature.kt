package app.ui10

import java.lang.reflect.Field
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi

class FieldSignature(val field: Field) : SelectionUiHelper() {
    override val label: String
        get() =
            // Getter name, empty parameter list and the field type's descriptor
            JvmAbi.getterName(field.name) + "()" + field.type.desc
}
