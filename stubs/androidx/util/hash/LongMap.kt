// Hand-on: util.hash.LongMap is androidx.collection.LongSparseArray as the bookmark DAO keys its folders'
// bookmark lists by folder id.
package util.hash

import androidx.collection.LongSparseArray
import app.db.entity.Bookmark

typealias LongMap = LongSparseArray<MutableList<Bookmark>>
