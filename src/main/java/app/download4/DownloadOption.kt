package app.download4

import com.common.videofinder.VideoInfo

/** What a video URL turns out to be once fetched: one file, an HLS master or an HLS media playlist. */
sealed class DownloadOption {
    companion object {
        fun fetch(videoInfo: VideoInfo): DownloadOption = PlaylistFetcher.fetch(videoInfo.url, videoInfo.headers)
    }
}
