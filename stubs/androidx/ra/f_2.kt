// R8-merged static holder ra.f_2: the members of the AndroidX part. w is JvmClassMappingKt.getKotlinClass.
@file:Suppress("ClassName")
package ra

import kotlin.reflect.KClass

object f_2 {
    @JvmStatic fun <T : Any> w(cls: Class<T>): KClass<T> = cls.kotlin
}
