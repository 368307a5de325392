/*
 * Holds the five shapes of a clickable surface and compares them by value, with matching equality,
 * hashing and text output.
 */
package app.ui

/** Shapes a clickable surface uses in each of its states. */
class ClickableSurfaceShapes
	(
		val shape:			c2.o0_2,
		val focusedShape:	c2.o0_2,
		val pressedShape:	c2.o0_2,
		val disabledShape:	c2.o0_2,
		val focusedDisabledShape: c2.o0_2
	)
{
	// Two instances are equal only when they have the same class and all five shapes are equal
	// pairwise.
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false
		other as ClickableSurfaceShapes
		if (shape != other.shape) return false
		if (focusedShape != other.focusedShape) return false
		if (pressedShape != other.pressedShape) return false
		if (disabledShape != other.disabledShape) return false
		if (focusedDisabledShape != other.focusedDisabledShape) return false
		return true
	}

	// Combines the five shape hashes in the same order that equals compares them, so equal
	// instances always hash alike.
	override fun hashCode(): Int
	{
		var result = shape.hashCode()
		result = 31 * result + focusedShape.hashCode()
		result = 31 * result + pressedShape.hashCode()
		result = 31 * result + disabledShape.hashCode()
		result = 31 * result + focusedDisabledShape.hashCode()
		return result
	}

	override fun toString(): String =
		"ClickableSurfaceShape(shape=" + shape + ", focusedShape=" + focusedShape + ", pressedShape=" + pressedShape +
			", disabledShape=" + disabledShape + ", focusedDisabledShape=" + focusedDisabledShape + ")"
}
