package callbacks

import app.db.entity.Video
import app.main.ZeusAppViewModel
import i1.a1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * A no-argument action over the view model, a selection and a state, whose body is chosen by kind
 * (R8 merged several into this class). Kind 21 (the videos header's "delete selected"): deletes the
 * selected videos (rows and files, off the main thread), empties the selection and leaves selection
 * mode. Written from its caller.
 */
class ViewModelAction(
    private val viewModel: ZeusAppViewModel,
    private val selection: t1.s_2<*, *>,
    private val state: a1<Any?>,
    private val kind: Int
) : kp.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            21 -> {
                val videos = selection.values.map { it as Video }
                selection.clear()
                state.value = false
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    for (video in videos) viewModel.videosRepository.delete(video)
                }
            }
            else -> throw IllegalArgumentException("ViewModelAction kind $kind")
        }
        return Unit
    }
}
