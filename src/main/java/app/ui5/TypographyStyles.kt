/*
 * Holds thirty text styles as an immutable value: fifteen base roles across display, headline,
 * title, body and label in large, medium and small, plus an emphasized twin for each. equals,
 * hashCode and toString walk all thirty fields in the same order, so two instances are equal only
 * when every field matches, and equal instances hash alike. A field added to the constructor has
 * to be added to all three methods, or instances would compare, hash or print inconsistently.
 */
package app.ui5

/**
 * Base defaults come from fields of h1.d0. Each emphasized parameter defaults to the base
 * parameter of the same role as passed in this call, not to the h1.d0 default. For example,
 * TypographyStyles(bodyLarge = x) gives both bodyLarge and bodyLargeEmphasized the value x, while
 * TypographyStyles(bodyLarge = x, bodyLargeEmphasized = y) keeps them apart.
 */
class TypographyStyles(
    val displayLarge: f3.m0_2 = h1.d0.d,
    val displayMedium: f3.m0_2 = h1.d0.e,
    val displaySmall: f3.m0_2 = h1.d0.f,
    val headlineLarge: f3.m0_2 = h1.d0.g,
    val headlineMedium: f3.m0_2 = h1.d0.h,
    val headlineSmall: f3.m0_2 = h1.d0.i,
    val titleLarge: f3.m0_2 = h1.d0.m,
    val titleMedium: f3.m0_2 = h1.d0.n,
    val titleSmall: f3.m0_2 = h1.d0.o,
    val bodyLarge: f3.m0_2 = h1.d0.a,
    val bodyMedium: f3.m0_2 = h1.d0.b,
    val bodySmall: f3.m0_2 = h1.d0.c,
    val labelLarge: f3.m0_2 = h1.d0.j,
    val labelMedium: f3.m0_2 = h1.d0.k,
    val labelSmall: f3.m0_2 = h1.d0.l,
    val displayLargeEmphasized: f3.m0_2 = displayLarge,
    val displayMediumEmphasized: f3.m0_2 = displayMedium,
    val displaySmallEmphasized: f3.m0_2 = displaySmall,
    val headlineLargeEmphasized: f3.m0_2 = headlineLarge,
    val headlineMediumEmphasized: f3.m0_2 = headlineMedium,
    val headlineSmallEmphasized: f3.m0_2 = headlineSmall,
    val titleLargeEmphasized: f3.m0_2 = titleLarge,
    val titleMediumEmphasized: f3.m0_2 = titleMedium,
    val titleSmallEmphasized: f3.m0_2 = titleSmall,
    val bodyLargeEmphasized: f3.m0_2 = bodyLarge,
    val bodyMediumEmphasized: f3.m0_2 = bodyMedium,
    val bodySmallEmphasized: f3.m0_2 = bodySmall,
    val labelLargeEmphasized: f3.m0_2 = labelLarge,
    val labelMediumEmphasized: f3.m0_2 = labelMedium,
    val labelSmallEmphasized: f3.m0_2 = labelSmall,
) {
    /**
     * Returns true at once for the same reference and false for null or any other type. It then
     * compares the fifteen base fields and then the fifteen emphasized ones with ==, stopping at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypographyStyles) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        // Emphasized fields are compared separately even when they default to the base value. Two
        // instances with the same base styles therefore still differ if one overrides an
        // emphasized style.
        if (displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (labelSmallEmphasized != other.labelSmallEmphasized) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running value by 31 before
     * each addition, with Int overflow wrapping silently. With two fields hashing to 1 and 2 the
     * result would be 31 * 1 + 2 = 33. Because the fold runs over all thirty fields in a fixed
     * order, swapping the values of two fields usually changes the hash even though the same
     * values are present.
     */
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        result = 31 * result + displayLargeEmphasized.hashCode()
        result = 31 * result + displayMediumEmphasized.hashCode()
        result = 31 * result + displaySmallEmphasized.hashCode()
        result = 31 * result + headlineLargeEmphasized.hashCode()
        result = 31 * result + headlineMediumEmphasized.hashCode()
        result = 31 * result + headlineSmallEmphasized.hashCode()
        result = 31 * result + titleLargeEmphasized.hashCode()
        result = 31 * result + titleMediumEmphasized.hashCode()
        result = 31 * result + titleSmallEmphasized.hashCode()
        result = 31 * result + bodyLargeEmphasized.hashCode()
        result = 31 * result + bodyMediumEmphasized.hashCode()
        result = 31 * result + bodySmallEmphasized.hashCode()
        result = 31 * result + labelLargeEmphasized.hashCode()
        result = 31 * result + labelMediumEmphasized.hashCode()
        result = 31 * result + labelSmallEmphasized.hashCode()
        return result
    }

    /**
     * Builds the text by plain concatenation in field order, labelled Typography rather than
     * TypographyStyles. Each field is rendered through its own string conversion.
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium +
            ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium +
            ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ", displayLargeEmphasized=" + displayLargeEmphasized +
            ", displayMediumEmphasized=" + displayMediumEmphasized +
            ", displaySmallEmphasized=" + displaySmallEmphasized +
            ", headlineLargeEmphasized=" + headlineLargeEmphasized +
            ", headlineMediumEmphasized=" + headlineMediumEmphasized +
            ", headlineSmallEmphasized=" + headlineSmallEmphasized +
            ", titleLargeEmphasized=" + titleLargeEmphasized +
            ", titleMediumEmphasized=" + titleMediumEmphasized +
            ", titleSmallEmphasized=" + titleSmallEmphasized +
            ", bodyLargeEmphasized=" + bodyLargeEmphasized +
            ", bodyMediumEmphasized=" + bodyMediumEmphasized +
            ", bodySmallEmphasized=" + bodySmallEmphasized +
            ", labelLargeEmphasized=" + labelLargeEmphasized +
            ", labelMediumEmphasized=" + labelMediumEmphasized +
            ", labelSmallEmphasized=" + labelSmallEmphasized + ")"
    }
}
