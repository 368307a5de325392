package app.core2

/**
 * Структура, содержащая информацию об устройстве.
 *
 * @property cpuCount Количество ядер CPU.
 * @property cpuArch Архитектура CPU.
 * @property ramSizeMB Общий объем RAM в МБ.
 * @property memoryClass Класс памяти.
 * @property diskSizeMb Общий объем дискового пространства в МБ.
 * @property freeStorageMb Доступный объем хранилища в МБ.
 * @property screenWidth Ширина экрана.
 * @property screenHeight Высота экрана.
 * @property screenDensity Плотность экрана.
 */
data class DeviceInfo(
    val cpuCount: Int,
    val cpuArch: String,
    val ramSizeMB: Long,
    val memoryClass: Int,
    val diskSizeMb: Long,
    val freeStorageMb: Long,
    val screenWidth: Int,
    val screenHeight: Int,
    val screenDensity: Float
)
