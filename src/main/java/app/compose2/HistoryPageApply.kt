package app.compose2

/**
 * Shows a loaded page of history in the loader's list and marks that more may follow (was case 15
 * of the R8-merged app.core2.SuspendTaskContinuation, which hands it on).
 */
class HistoryPageApply(val historyViewModel: HistoryViewModel, val page: List<*>?) : () -> Unit {
    override fun invoke() {
        historyViewModel.uiState.value = page
        historyViewModel.hasMore.value = true
    }
}
