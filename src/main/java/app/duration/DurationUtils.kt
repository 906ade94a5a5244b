package app.duration

import logging.Logger2
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * 10^0 through 10^9; every entry fits in an Int.
 */
val powersOfTen = intArrayOf(1, 10, 100, 1000, 10_000, 100_000, 1_000_000, 10_000_000, 100_000_000, 1_000_000_000)

/**
 * Converts the given [value] from [sourceUnit] to [targetUnit].
 */
public fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
   targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

/**
 * Packs a millisecond [value] into the raw form; the low bit marks milliseconds.
 */
public fun toRawDuration(value: Long): Long = (value shl 1) + 1L

/**
 * Nanosecond values in range are stored as ns shl 1 with the low bit 0, for example 3 s →
 * 3_000_000_000 ns → 6_000_000_000. Larger values fall back to milliseconds with the low bit 1.
 */
fun toDurationValue(long: Long, unit: DurationUnit): Long {
  // Largest nanosecond count that still fits the raw form
  val maxNsInUnit: Long = convertDuration(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
  // The bound is expressed in the caller's unit, so this comparison cannot overflow. The range is
  // symmetric around zero.
  if(-maxNsInUnit <= long && long <= maxNsInUnit) {
     val ns: Long = convertDuration(long, unit, DurationUnit.NANOSECONDS)

     return ns shl 1
   } else {
     // TimeUnit.convert saturates at Long.MIN_VALUE/MAX_VALUE instead of overflowing.
     val ms: Long = convertDuration(long, unit, DurationUnit.MILLISECONDS)
     return toRawDuration(Logger2.clampMillis(ms))
   }
}
/**
 * The zero pad goes to builder and the digits go to valueBuilder. Any number below 10, negatives
 * included, gets the zero.
 */
fun appendPadded2(builder: StringBuilder, valueBuilder: StringBuilder, number: Int) {
    if (number < 10) {
      builder.append('0')
    }
    valueBuilder.append(number)
  }
