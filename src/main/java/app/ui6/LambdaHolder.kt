package app.ui6

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.video.repository.VideosRepository
import com.mivodex.zeus.R
import i1.a1

/**
 * Body of the delete-videos dialog: the question, a checkbox for each of the favourites
 * ([showDialog]) and the downloads ([bottomSheet]) to delete with the rest, then Delete (runs
 * DeleteVideosAction, which reports true to [onClick]) and Cancel (reports false).
 * Written from its caller (showVideosDialog) and the confirm action it takes.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LambdaHolder(
    showDialog: MutableState<Boolean>,
    bottomSheet: MutableState<Boolean>,
    onClick: (Boolean) -> Unit,
    videosRepository: VideosRepository,
    context: Context
) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ask_delete_all))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = showDialog.value, onCheckedChange = { showDialog.value = it })
            Text(stringResource(R.string.favorites))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = bottomSheet.value, onCheckedChange = { bottomSheet.value = it })
            Text(stringResource(R.string.downloaded))
        }
        Row(Modifier.padding(top = 16.dp)) {
            Button(onClick = {
                DeleteVideosAction(videosRepository, context, showDialog as a1<Boolean>, bottomSheet as a1<Boolean>) { onClick(it as Boolean) }.invoke()
            }) { Text(stringResource(R.string.delete)) }
            Button(onClick = { onClick(false) }, modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.cancel))
            }
        }
    }
}
