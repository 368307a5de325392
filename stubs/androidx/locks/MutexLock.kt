// Stands in for kotlinx.coroutines.sync.Mutex as the app's DAOs hold one (locks.MutexLock): hands on to Mutex().
package locks

import kotlinx.coroutines.sync.Mutex

class MutexLock : Mutex by Mutex()
