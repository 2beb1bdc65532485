/*
 * Carries team-update request data: the name, player lists, deletions, roles and jersey numbers as
 * strings, plus a stat flag. equals and hashCode are written out explicitly but cover the same
 * seven constructor properties a data class would.
 */
package com.garlato.snipbackai.rest.ApiParamsModel

data class UpdateTeamParams(
    val name:String? = null,
    var playersList:String? = null,
    var deletedPlayers:String? = null,
    val playersRole:String? = null,
    var enc_id:String? = "",
    val playerJerseyNumbers:String? = null,
    val stat_enable:Int=0
) {
    /**
     * Equal only when all seven properties match, with null equal to null. Because enc_id defaults
     * to an empty string, a default instance differs from one whose enc_id is null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateTeamParams) return false

        if (name != other.name) return false
        if (playersList != other.playersList) return false
        if (deletedPlayers != other.deletedPlayers) return false
        if (playersRole != other.playersRole) return false
        if (enc_id != other.enc_id) return false
        if (playerJerseyNumbers != other.playerJerseyNumbers) return false
        return stat_enable == other.stat_enable
    }

    /**
     * Folds each property hash in with multiplier 31, counting null as 0, so equal objects hash
     * alike. Changing a var property changes the hash, which matters while the object is a map key
     * or set member.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (playersList?.hashCode() ?: 0)
        result = 31 * result + (deletedPlayers?.hashCode() ?: 0)
        result = 31 * result + (playersRole?.hashCode() ?: 0)
        result = 31 * result + (enc_id?.hashCode() ?: 0)
        result = 31 * result + (playerJerseyNumbers?.hashCode() ?: 0)
        result = 31 * result + stat_enable.hashCode()
        return result
    }
}
