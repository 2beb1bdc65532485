package com.garlato.snipbackai.data

/**
 * Scorecards made from a server mapping, as DBRepository stores them: the four team fields are
 * copied across with the game id that the callers pass as organizationId (the row is found by its
 * game_id); everything else keeps its default.
 */
fun toScorecard(mapping: VolleyballMappingData, organizationId: Int): VolleyballScorecard =
    VolleyballScorecard(
        awayLogo = mapping.awayLogo,
        homeCodeName = mapping.homeCodeName,
        awayCodeName = mapping.awayCodeName,
        homeLogo = mapping.homeLogo,
        gameId = organizationId
    )

fun toScorecard(mapping: TennisMappingData, organizationId: Int): TennisScorecard =
    TennisScorecard(
        homePlayerLogo = mapping.homeLogo,
        homePlayerName = mapping.homePlayerName,
        awayPlayerLogo = mapping.awayLogo,
        awayPlayerName = mapping.awayPlayerName,
        gameId = organizationId
    )
