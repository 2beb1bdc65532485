package app.ui4

import com.garlato.snipbackai.data.TennisScore

// Type 0 matches scores of the same set, any other type matches scores of later sets.
class SetNumberPredicate(
    private val referenceScore: TennisScore,
    private val predicateType: Int
) : ((TennisScore) -> Boolean) {

    /**
     * Any nonzero type, negative included, accepts only strictly later sets.
     */
    override fun invoke(score: TennisScore): Boolean {
        return when (predicateType) {
            0 -> score.setNumber == referenceScore.setNumber
            else -> score.setNumber > referenceScore.setNumber
        }
    }
}
