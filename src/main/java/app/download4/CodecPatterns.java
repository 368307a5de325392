/*
 * Holds two case-insensitive regular expressions, built once when the class loads, that match
 * audio codec names and video codec names.
 */
package app.download4;

import kotlin.text.RegexOption;

import kotlin.text.Regex;


public abstract class CodecPatterns {
    public static final Regex audioCodecPattern;
    public static final Regex videoCodecPattern;

    static {
        RegexOption option = RegexOption.IGNORE_CASE;
        audioCodecPattern = new Regex("(aac|mp4a|opus|vorbis|ac3|eac3|flac|alac|pcm|mp3|dts)", option);
        // Neither pattern is anchored, so any string containing a listed name matches; for example
        // "AVC1.64001F" matches through "avc".
        videoCodecPattern = new Regex("(avc|h264|h265|av1|av01|hevc|vp9|vp8|mpeg4|mp4v|theora|dvvideo)", option);
    }
}
