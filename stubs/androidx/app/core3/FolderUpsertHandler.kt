// Hand-on: app.core3.FolderUpsertHandler is androidx.room.EntityUpsertAdapter as R8 merged it (class id
// first). The real class is final and keeps its adapters private; the DAO reads the insert adapter as i
// and the update adapter as z, and runs the upsert itself.
package app.core3

class FolderUpsertHandler(
    @JvmField val id: Int,
    @JvmField val i: Any,
    @JvmField val z: Any,
)
