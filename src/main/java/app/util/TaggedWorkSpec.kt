/*
 * Pairs a work specification with an identifier and a set of string tags.
 */
package app.util

import app.core3.WorkSpec
import java.util.UUID

class TaggedWorkSpec(
    val id: UUID,
    val workSpec: WorkSpec,
    val tags: Set<String>,
)
