/*
 * Decides whether a pixel size matches an aspect ratio, either exactly or within a 16-pixel
 * alignment tolerance, and orders candidate ratios by how well they cover a target ratio.
 * isRatioSupportedWithin tries exact equality first and falls back to isAlignedForRatio, which
 * feeds isWithinRatioTolerance. RatioComparator maps each ratio to a rectangle fitted inside the
 * fallback ratio's rectangle, then ranks the ratios by containment, area and overlap.
 */
package app.imaging;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.internal.utils.SizeUtil;
import androidx.core.util.Preconditions;

import java.util.Comparator;

public abstract class AspectRatios {
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    // The length scaled by the ratio must lie within 16 pixels of the aligned length.
    public static boolean isWithinRatioTolerance(int targetVal, int vertical, Rational ratio) {
        int alignedLength = vertical;
        // checkArgument throws IllegalArgumentException unless the reference length is a multiple
        // of 16, so callers must pass an aligned length. Both bounds are exclusive.
        Preconditions.checkArgument(alignedLength % 16 == 0);
        double scaled = ((double) (targetVal * ratio.getNumerator())) / ratio.getDenominator();
        return scaled > ((double) Math.max(0, alignedLength - 16)) && scaled < ((double) (alignedLength + 16));
    }

    public static boolean isRatioSupported(Size size, Rational ratio) {
        // Uses SizeUtil.RESOLUTION_VGA as the size from which the 16-pixel tolerance applies.
        return isRatioSupportedWithin(size, ratio, SizeUtil.RESOLUTION_VGA);
    }

    public static boolean isRatioSupportedWithin(Size size, Rational ratio, Size maxSize) {
        // A null ratio never matches. A size that is not an exact match gets the tolerance check
        // only when its area reaches maxSize's area, so smaller sizes need an exact match.
        boolean z = false;
        if (ratio != null) {
            // Android Rational compares reduced fractions, so a 1920x1080 size equals 16:9 here.
            if (ratio.equals(new Rational(size.getWidth(), size.getHeight()))) {
                z = true;
            } else if (SizeUtil.getArea(size) >= SizeUtil.getArea(maxSize)) {
                z = isAlignedForRatio(size, ratio);
            }
        }
        return z;
    }

    // Sizes aligned to 16 pixels may deviate slightly from the exact ratio.
    public static boolean isAlignedForRatio(Size size, Rational ratio) {
        int width = size.getWidth();
        int height = size.getHeight();
        Rational rational = new Rational(ratio.getDenominator(), ratio.getNumerator());
        // When both sides are aligned, either side may hold the padding. The code first shrinks
        // the height by 16 and checks it against the width, then shrinks the width by 16 and
        // checks it against the height with the inverted ratio. For example, 1920x1088 at 16:9
        // gives 1072*16/9 ≈ 1905.8, which lies inside (1904, 1936), so the result is true.
        if (width % 16 == 0 && height % 16 == 0) {
            int max = height - 16;
            if (max < 0) {
                max = 0;
            }
            if (isWithinRatioTolerance(max, width, ratio)) {
                return true;
            }
            int maxWidth = width - 16;
            if (maxWidth < 0) {
                maxWidth = 0;
            }
            return isWithinRatioTolerance(maxWidth, height, rational);
        } else if (width % 16 == 0) {
            return isWithinRatioTolerance(height, width, ratio);
        } else {
            // When only the height is aligned, the width scaled by the inverted ratio must land
            // near the height. When neither side is aligned, the result is false.
            return height % 16 == 0 && isWithinRatioTolerance(width, height, rational);
        }
    }

    public static final class RatioComparator implements Comparator<Rational> {
        public final Rational ratio;
        public final Rational fallbackRatio;
        public final RectF ratioBounds;

        public RatioComparator(Rational ratio, Rational fallback) {
            this.ratio = ratio;
            // A null fallback defaults to 4:3. It is assigned before toRectF runs, because toRectF
            // reads it to size every rectangle.
            this.fallbackRatio = fallback == null ? new Rational(4, 3) : fallback;
            this.ratioBounds = toRectF(ratio);
        }

        // Largest rectangle of the given ratio inside the fallback ratio's rectangle.
        public final RectF toRectF(Rational ratio) {
            // Rectangles are fitted inside a box of fallback numerator by fallback denominator.
            // With a 4:3 fallback, the wider 16:9 gives 4 x 2.25 (height 9*4/16), and the narrower
            // 1:1 gives 3 x 3.
            if (ratio.floatValue() == this.fallbackRatio.floatValue()) {
                return new RectF(0.0f, 0.0f, (float) this.fallbackRatio.getNumerator(), (float) this.fallbackRatio.getDenominator());
            }
            if (ratio.floatValue() > this.fallbackRatio.floatValue()) {
                return new RectF(0.0f, 0.0f, (float) this.fallbackRatio.getNumerator(),
                        (float) ratio.getDenominator() * this.fallbackRatio.getNumerator() / ratio.getNumerator());
            }
            return new RectF(0.0f, 0.0f,
                    (float) ratio.getNumerator() * this.fallbackRatio.getDenominator() / ratio.getDenominator(),
                    (float) this.fallbackRatio.getDenominator());
        }

        /**
         * Every rectangle built by toRectF starts at the origin, so comparing width and height is
         * enough to test containment.
         */
        public final boolean containsRect(RectF current, RectF inner) {
            return current.width() >= inner.width() && current.height() >= inner.height();
        }

        public final float getOverlapArea(RectF rectA, RectF rectB) {
            return (rectA.width() < rectB.width() ? rectA.width() : rectB.width()) * (rectA.height() < rectB.height() ? rectA.height() : rectB.height());
        }

        public final float getArea(RectF rect) {
            return rect.width() * rect.height();
        }

        /**
         * Ratios whose rectangle covers the target rectangle come first, smallest area first. The
         * rest follow with the largest overlap first, which is why the last comparison is negated.
         * With a 16:9 target (4 x 2.25), 4:3 (4 x 3) covers it and precedes 1:1 (3 x 3), which
         * does not.
         */
        public int compareRatios(Rational ratioLhs, Rational ratioRhs) {
            if (ratioLhs.equals(ratioRhs)) {
                return 0;
            }
            RectF rectLhs = toRectF(ratioLhs);
            RectF rectRhs = toRectF(ratioRhs);
            boolean lhsContains = containsRect(rectLhs, this.ratioBounds);
            boolean rhsContains = containsRect(rectRhs, this.ratioBounds);
            if (lhsContains && rhsContains) {
                return (int) Math.signum(getArea(rectLhs) - getArea(rectRhs));
            }
            if (lhsContains) {
                return -1;
            }
            if (rhsContains) {
                return 1;
            }
            return -((int) Math.signum(getOverlapArea(rectLhs, this.ratioBounds) - getOverlapArea(rectRhs, this.ratioBounds)));
        }

        @Override // java.util.Comparator
        public int compare(Rational rational, Rational rational2) {
            return compareRatios(rational, rational2);
        }
    }
}
