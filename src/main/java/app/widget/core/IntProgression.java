/*
 * An arithmetic sequence of ints from start toward an inclusive end by a nonzero step, iterated by
 * Kotlin's IntProgressionIterator. The constructor snaps end to the last value actually reached on
 * the step grid, so equals and hashCode compare normalized fields. All empty progressions are
 * equal to each other and hash to -1.
 */
package app.widget.core;

import java.util.Iterator;

import kotlin.ranges.IntProgressionIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A progression of values of type `Int`.
 */
public class IntProgression implements Iterable<Integer>, KMappedMarker {
   public Iterator iterator() {
      return (Iterator)(new IntProgressionIterator(this.start, this.end, this.step));
   }

   public boolean isEmpty() {
      // Empty when start lies past end in the step's direction, e.g. start 5, end 1, step 1.
      return this.step > 0 ? this.start > this.end : this.start < this.end;
   }

   public boolean equals(@Nullable Object other) {
      if (other instanceof IntProgression) {
         return this.isEmpty() && ((IntProgression)other).isEmpty() || this.start == ((IntProgression)other).start && this.end == ((IntProgression)other).end && this.step == ((IntProgression)other).step;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.isEmpty() ? -1 : (this.start * 31 + this.end) * 31 + this.step;
   }

   @NotNull
   public String toString() {
      StringBuilder builder;
      if (this.step > 0) {
         builder = new StringBuilder();
         MessageBuilder.appendValue((StringBuilder)builder, this.start, "");
         MessageBuilder.appendValue((StringBuilder)builder, this.end, "");
         return builder.append(this.step).toString();
      } else {
         builder = new StringBuilder();
         MessageBuilder.appendValue((StringBuilder)builder, this.start, "");
         MessageBuilder.appendValue((StringBuilder)builder, this.end, "");
         // A negative step appends its magnitude, so step -2 appends 2.
         return builder.append(-this.step).toString();
      }
   }

   public IntProgression(int start, int endInclusive, int step) {
      if (step == 0) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else if (step == Integer.MIN_VALUE) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else {
         this.start = start;
         // align the last element to the step grid starting at start
         int last = endInclusive;
         if (step > 0) {
            // When start is equal to or beyond end, end is kept as given, which yields a single
            // element or an empty progression.
            if (start < endInclusive) {
               // Example: start 1, end 9, step 3 gives floorMod(0 - 1, 3) = 2, so last = 7 and the
               // elements are 1, 4, 7.
               last -= CommonUtils.floorMod(CommonUtils.floorMod(endInclusive, step) - CommonUtils.floorMod(start, step), step);
            }
         } else {
            if (step >= 0) {
               throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            if (start > endInclusive) {
               int negatedStep = -step;
               // Example: start 10, end 1, step -4 gives floorMod(2 - 1, 4) = 1, so last = 2 and
               // the elements are 10, 6, 2.
               last = endInclusive + CommonUtils.floorMod(CommonUtils.floorMod(start, negatedStep) - CommonUtils.floorMod(endInclusive, negatedStep), negatedStep);
            }
         }

         this.end = last;
         this.step = step;
      }
   }

   public final int start;
   public final int end;
   public final int step;

}
