package app.constraints

import androidx.work.Logger
import app.work.WorkSpec
import constraints.ConstraintsNotMet
import app.workconstraints.ConstraintsTracker
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

/**
 * The short name keeps the prefixed tag within Android's 23-character log tag limit.
 */
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Suspends until the tracker reports unmet constraints for the spec and returns their reason code.
suspend fun ConstraintsTracker.countConstrainedWork(spec: WorkSpec): Int =
    track(spec)
        .onEach { Logger.get().debug(TAG, "Constraints changed for $spec") }
        .filterIsInstance<ConstraintsNotMet>()
        .first()
        .reason
