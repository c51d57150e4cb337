/*
 * A list entry is either a select-all Header or an Item wrapping one row.
 */
package dorvovia.app1111.Data

sealed class ApplicationBoxViewData{


    data class Header(val selectAll:Boolean) : ApplicationBoxViewData(){
    }

    data class Item(val data:ApplicationBoxItemData) : ApplicationBoxViewData(){
    }
}
