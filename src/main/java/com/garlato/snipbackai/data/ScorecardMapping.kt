package com.garlato.snipbackai.data

/**
 * Scorecards made from a server mapping, as DBRepository stores them: the four team fields are
 * copied across and everything else keeps its default. The scorecard tables have no organization
 * column, so organizationId is not stored.
 */
fun toScorecard(mapping: VolleyballMappingData, organizationId: Int): VolleyballScorecard =
    VolleyballScorecard(
        awayLogo = mapping.awayLogo,
        homeCodeName = mapping.homeCodeName,
        awayCodeName = mapping.awayCodeName,
        homeLogo = mapping.homeLogo
    )

fun toScorecard(mapping: TennisMappingData, organizationId: Int): TennisScorecard =
    TennisScorecard(
        homePlayerLogo = mapping.homeLogo,
        homePlayerName = mapping.homePlayerName,
        awayPlayerLogo = mapping.awayLogo,
        awayPlayerName = mapping.awayPlayerName
    )
