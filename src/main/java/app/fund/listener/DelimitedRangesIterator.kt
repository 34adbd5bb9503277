package app.fund.listener

import app.fund.text.DelimitedSequence

class DelimitedRangesIterator(
    private val input: DelimitedSequence,
) : Iterator<IntRange> {
    /** -1 for unknown, 0 for done, 1 for continue  */
    private var nextState = -1
    private var currentStartIndex = 0.coerceIn(0, input.input.length)
    private var nextSearchIndex = currentStartIndex

    private var nextItem: IntRange? = null

    /**
     * Searches the next range from [nextSearchIndex] inclusive and saves it to [nextItem].
     * Afterwards [nextSearchIndex] points past the last delimiter, or is -1 when the input is exhausted.
     */
    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // After an empty match at the very end, the search index is one past the length, so
            // the last range is the empty remainder; for length 3 that is 3..2.
            if (nextSearchIndex > input.input.length) {
                nextItem = currentStartIndex..input.input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = input.getNextMatch(input.input, nextSearchIndex)
                if (match == null) {
                    nextItem = currentStartIndex..input.input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // The range stops before the delimiter, so no range ever contains delimiter
                    // characters.
                    nextItem = currentStartIndex until index
                    currentStartIndex = index + length
                    // If match was empty, increase by one to skip over it on the next iteration.
                    nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        // Back to unknown so the next hasNext or next searches again; repeated hasNext calls
        // search only once.
        nextState = -1
        return result
    }
}
