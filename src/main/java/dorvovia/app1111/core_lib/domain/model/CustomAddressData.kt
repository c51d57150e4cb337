/*
 * Models a saved place as one of three JSON-serializable variants that all carry a selection flag
 * and coordinates, so a mixed list can be decoded back into the right subtype.
 */
package dorvovia.app1111.core_lib.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * On encode, the "_type" JSON property holds each subclass's serial name, which by default is its
 * fully qualified class name, and decoding uses it to pick the variant.
 */
@Serializable
@JsonClassDiscriminator("_type")
sealed class CustomAddressData {
    /**
     * Nothing here limits selection to one instance; any number may be true.
     */
    abstract val isSelected: Boolean
    abstract val lat: Double
    abstract val lon: Double

    @Serializable
    data class School(
        override val isSelected: Boolean,
        override val lat: Double,
        override val lon: Double,
        val code: String,
        val name: String
    ) : CustomAddressData()

    @Serializable
    data class CustomLabel(
        override val isSelected: Boolean,
        override val lat: Double,
        override val lon: Double,
        val label: String,
        val address: String
    ) : CustomAddressData()

    @Serializable
    data class CurrentLocation(
        override val isSelected: Boolean,
        override val lat: Double,
        override val lon: Double,
        val address: String
    ) : CustomAddressData()
}
