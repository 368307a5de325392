package zeus.tvgame.serialization

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.main.ZeusAppViewModel
import coil3.compose.AsyncImage
import com.mivodex.zeus.R

/**
 * The Games tab's section (MainScreenKt's Games tab; ComposeScreenAdapter kind 4 restarts it, both
 * in the lowered form SectionContent(viewModel, composer, changed)). Written from its callers: a
 * titled row of the view model's TV games, each a 200 by 140 card (8 units of padding) keyed by its
 * URL, with its image and its title at the bottom centre; a click launches the game
 * (ZeusAppViewModel.onTvGameClicked). The list is loaded as the section opens.
 */
object TvGameSection {
    @JvmStatic
    fun SectionContent(viewModel: ZeusAppViewModel, composer: i1.r_2, changed: Int) {
        val games = viewModel.tvGames.collectAsState()
        LaunchedEffect(Unit) { viewModel.loadTvGames() }
        Column(modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(R.string.games))
            LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
                items(games.value, key = { it.url }) { game ->
                    Card(
                        onClick = { viewModel.onTvGameClicked(game) },
                        modifier = Modifier.padding(8.dp).size(200.dp, 140.dp),
                    ) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            AsyncImage(model = game.thumbnailUrl, contentDescription = null, modifier = Modifier.fillMaxSize())
                            Text(text = game.title, modifier = Modifier.align(Alignment.BottomCenter))
                        }
                    }
                }
            }
        }
    }
}
