// Hand-on for kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher under R8's name ms.e_2.
package ms

typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
