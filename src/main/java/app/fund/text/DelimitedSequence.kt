package app.fund.text

import app.fund.listener.DelimitedRangesIterator

/**
 * The sequence of ranges of [input] between the delimiters that [getNextMatch] finds: it gives the
 * index and length of the next delimiter at or after a start index, or null when there is none.
 */
class DelimitedSequence(
    val input: CharSequence,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangesIterator(this)
}
