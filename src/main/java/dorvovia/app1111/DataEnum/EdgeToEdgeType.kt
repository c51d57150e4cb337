package dorvovia.app1111.DataEnum

/**
 * How a screen lays itself out under the system bars: a child screen leaves it to its parent; a
 * host screen either clips its top to the safe area or draws full bleed, and either resizes for
 * the keyboard or not; TOP_BAR pads only its top bar.
 */
enum class EdgeToEdgeType {
    DELEGATE_TO_PARENT,
    HOST_CLIP_TOP_NO_IME,
    HOST_CLIP_TOP_RESIZE_IME,
    HOST_FULL_BLEED_NO_IME,
    HOST_FULL_BLEED_RESIZE_IME,
    TOP_BAR
}
