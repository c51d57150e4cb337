/*
 * Names three link kinds and maps each one to a regex that finds that kind of link inside free
 * text.
 */
package dorvovia.app1111.core_lib.widget.model

enum class LinkType {
    WEBSITE, PHONE, EMAIL;

    companion object {
        val regexMap = mapOf(
            WEBSITE to "(https?://|www\\.)\\S+".toRegex(),
            PHONE to "(09\\d{8})|(\\(\\d{2}\\)\\s?\\d{4}-\\d{4})|(\\d{4}-\\d{2}-\\d{4})".toRegex(),
            EMAIL to "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}".toRegex()
        )
    }
}
