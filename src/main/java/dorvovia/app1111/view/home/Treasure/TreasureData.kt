package dorvovia.app1111.view.home.Treasure

/** One card of the job box: its picture, title, text and the web page it opens. */
class TreasureData {
    var imageID: Int = 0
    var title: String? = null
    var value: String? = null
    var url: String? = null
}
