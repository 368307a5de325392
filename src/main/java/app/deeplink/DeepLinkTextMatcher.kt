package app.deeplink

import android.text.TextUtils
import com.google.android.gms.internal.ads.fo
import com.google.android.gms.internal.play_billing.t_2
import iteration.FocusState
import iteration.MatchIterator
import matching.MatchSource
import matching.MatchState
import messages.MessageLevelSwitchMap
import results.ResultHolder

/**
 * The text matcher that R8 merged into DeepLinkHelper (with the deep-link parser and URL builder),
 * moved into its own class; type is fixed by the constructor. Its other types take their base from
 * fo.m.r(); only DeepLinkHelper's type 7 uses the deep-link scheme and host.
 */
class DeepLinkTextMatcher : MessageLevelSwitchMap, MatchSource, FocusState {
    var baseUrl: String? = null
    val type: Int

    constructor(`int`: Int) {
        this.type = `int`
        baseUrl = fo.m.r() as String
    }

    constructor(string: String?, int: Int) {
        type=int
        baseUrl = string
    }

    constructor(inside: Int, b: Boolean) {
        type= inside
    }

    override fun matcher(): Any {
        return this
    }

    override fun iterate(type: t_2, sequence: CharSequence): Iterator<*> {
        return MatchIterator(this, type, sequence, 1)
    }

    override fun matches(charSequence: CharSequence, i: Int, i2: Int, matchState: MatchState): Boolean {
        // A null baseUrl never matches. On a match, flags keeps bits 0–1 and sets bit 2, e.g.
        // 0b1011 becomes 0b0111.
        val isMatch = TextUtils.equals(charSequence.subSequence(i, i2), baseUrl)
        if (isMatch) {
            matchState.flags = (matchState.flags and 3) or 4
            return false
        }
        return true
    }

    override fun fail(): Nothing {
        // Every type ends in the same throw, carrying baseUrl.
        when (type) {
            2 -> {
                throw ResultHolder(baseUrl)
            }
        }
        throw ResultHolder(baseUrl)
    }
}
