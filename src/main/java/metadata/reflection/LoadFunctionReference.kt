/*
 * A function reference to MemberDeserializer.loadFunction: name, owner and the JVM signature
 * describe that member for Kotlin reflection, and invoke calls it directly on the receiver.
 */
package metadata.reflection

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import org.jetbrains.kotlin.metadata.ProtoBuf
import org.jetbrains.kotlin.descriptors.SimpleFunctionDescriptor
import org.jetbrains.kotlin.serialization.deserialization.MemberDeserializer

class LoadFunctionReference(arity: Int) : FunctionReference(arity), Function2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> {
    override val name: String get() = "loadFunction"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): SimpleFunctionDescriptor = p0.loadFunction(p1)

    companion object {
        // This is the shared instance; arity 2 counts the MemberDeserializer receiver and the
        // ProtoBuf.Function argument.
        @JvmField
        val INSTANCE = LoadFunctionReference(2)
    }
}
