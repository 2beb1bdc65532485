/*
 * Groups three id strings, five Double scores, a tracker and a description, and gives each field a
 * default of an empty string or 0.0.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

data class SaveStialParams(
    var enc_recruiter_id: String="",
    var enc_player_id: String="",
    var enc_team_id: String="",

    var skill: Double= 0.0 ,
    var temperment: Double= 0.0 ,
    var iq: Double= 0.0 ,
    var athleticism: Double= 0.0 ,
    var likelyhood: Double= 0.0 ,
    var tracker: String= "",
    var description: String="",

)
