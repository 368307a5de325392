// Hand-on: t5.a_2.b is lifecycle-viewmodel's CreationExtras.Empty.
@file:Suppress("ClassName")
package t5

import androidx.lifecycle.viewmodel.CreationExtras

class a_2 private constructor() {
    companion object {
        @JvmField val b: CreationExtras = CreationExtras.Empty
    }
}
