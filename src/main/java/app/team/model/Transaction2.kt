/*
 * Value type for one transfer transaction, carrying its kind, value, teams, poll, related content
 * and player, and usable as an ItemCard. Every property is nullable and defaults to null, so a
 * partial transaction can be built from whatever fields are present. Equality and hashing cover
 * all twelve properties in declaration order, so two instances match only when every field
 * matches.
 */
package app.team.model

import com.selvoro.globoui.components.data.TransferKindType

/**
 * [Transaction2] -- classe entity para transações da carreira do player.
 * **/
class Transaction2(
    val id: String? = null,
    val videoId: Int? = null,
    val url: String? = null,
    val modifiedDate: String? = null,
    val status: String? = null,
    val transferKind: TransferKindType? = null,
    val transferValue: String? = null,
    val poll: TransactionPoll2? = null,
    val relatedContent: RelatedContent? = null,
    val comingFrom: TransferTeamData? = null,
    val goingTo: TransferTeamData? = null,
    val entityPlayer: EntityPlayer? = null
) : ItemCard() {

    /**
     * This uses an is-check rather than a class comparison, so a subclass instance with equal
     * fields also compares equal. The nested poll, teams and player are compared through their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction2) return false
        return id == other.id && videoId == other.videoId && url == other.url
                && modifiedDate == other.modifiedDate && status == other.status
                && transferKind == other.transferKind && transferValue == other.transferValue
                && poll == other.poll && relatedContent == other.relatedContent
                && comingFrom == other.comingFrom && goingTo == other.goingTo
                && entityPlayer == other.entityPlayer
    }

    override fun hashCode(): Int {
        // Null fields add 0, so a Transaction2() built with no arguments hashes to 0 and equals
        // any other no-argument instance.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (modifiedDate?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (transferKind?.hashCode() ?: 0)
        result = 31 * result + (transferValue?.hashCode() ?: 0)
        result = 31 * result + (poll?.hashCode() ?: 0)
        result = 31 * result + (relatedContent?.hashCode() ?: 0)
        result = 31 * result + (comingFrom?.hashCode() ?: 0)
        result = 31 * result + (goingTo?.hashCode() ?: 0)
        result = 31 * result + (entityPlayer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Transaction(id=$id, videoId=$videoId, url=$url, modifiedDate=$modifiedDate, status=$status, transferKind=$transferKind, transferValue=$transferValue, poll=$poll, relatedContent=$relatedContent, comingFrom=$comingFrom, goingTo=$goingTo, entityPlayer=$entityPlayer)"
    }
}
