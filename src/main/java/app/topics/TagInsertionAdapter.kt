/*
 * Holds one topic's id and version numbers as a value: equality and the hash both use all three
 * fields, so equal fields mean equal objects.
 */
package app.topics

/** One topic of a topics result. */
class TagInsertionAdapter(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int) {
    override fun equals(other: Any?): Boolean =
        this === other || other is TagInsertionAdapter && taxonomyVersion == other.taxonomyVersion &&
            modelVersion == other.modelVersion && topicId == other.topicId

    override fun hashCode(): Int = java.util.Objects.hash(taxonomyVersion, modelVersion, topicId)

    /**
     * Puts the id first, e.g. TopicId=5, TaxonomyVersion=2, ModelVersion=1.
     */
    override fun toString(): String =
        "TopicId=$topicId, TaxonomyVersion=$taxonomyVersion, ModelVersion=$modelVersion"
}
