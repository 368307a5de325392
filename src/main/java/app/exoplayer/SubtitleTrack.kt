/*
 * Identifies a subtitle track by group index, track index, label and language, with value equality
 * over all four fields.
 */
package app.exoplayer

class SubtitleTrack(
	val groupIndex: Int,
	val trackIndex: Int,
	val label: String,
	val language: String?,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SubtitleTrack) return false

		if (label != other.label) return false
		if (language != other.language) return false
		if (groupIndex != other.groupIndex) return false
		if (trackIndex != other.trackIndex) return false

		return true
	}

	/**
	 * Uses the 31-multiplier scheme over the same four fields as equals, so equal tracks hash
	 * alike; a null language adds 0.
	 */
	override fun hashCode(): Int {
		var result = label.hashCode()
		result = 31 * result + (language?.hashCode() ?: 0)
		result = 31 * result + groupIndex
		result = 31 * result + trackIndex
		return result
	}

	override fun toString(): String {
		return "SubtitleTrack(label=$label, language=$language, groupIndex=$groupIndex, trackIndex=$trackIndex)"
	}
}
