/*
 * Checks whether a title contains one of five industry names by substring match. It returns the
 * first match in declaration order, or null if none matches.
 */
package dorvovia.app1111.DataEnum

enum class LockTradeType(private var trade: String) {
    BLOCKADE_SOLD("直銷產業"),
    BLOCKADE_INSURANCE("保險產業"),
    BLOCKADE_FUNERAL("殯葬產業"),
    BLOCKADE_PERSON("人力派遣產業"),
    BLOCKADE_HOUSE("房仲產業");

    companion object {
        fun findContains(title: String): LockTradeType? =
            values().find { title.contains(it.trade) }
    }
}
