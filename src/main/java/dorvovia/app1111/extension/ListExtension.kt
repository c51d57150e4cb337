package dorvovia.app1111.extension

import com.google.gson.Gson
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter

private val gson = Gson()

/**
 * Copies of the menu entries with their text in the app's language; a null list gives an empty
 * one. The entries given are left as they are.
 */
fun List<BaseMenuType>?.menuTranslate(): ArrayList<BaseMenuType> =
    this?.mapTo(ArrayList()) { item ->
        gson.fromJson(gson.toJson(item), BaseMenuType::class.java).apply {
            des = LanguageHelper.INSTANCE.getTranslatedText(item.des)
        }
    } ?: arrayListOf()

/**
 * Copies of the options with their name and title in the app's language; a null list gives an
 * empty one.
 */
fun List<BaseOptionType>?.optionTranslate(): ArrayList<BaseOptionType> =
    this?.mapTo(ArrayList()) { item ->
        gson.fromJson(gson.toJson(item), BaseOptionType::class.java).apply {
            name = LanguageHelper.INSTANCE.getTranslatedText(item.name)
            title = LanguageHelper.INSTANCE.getTranslatedText(item.title)
        }
    } ?: arrayListOf()

/** Makes the list hold exactly the given elements, keeping the list itself. */
fun <T> MutableList<T>.replaceAll(elements: Collection<T>) {
    val copy = elements.toList()
    clear()
    addAll(copy)
}

/**
 * The rows of the folder chooser: an "add folder" row while fewer than folderMaxCount folders
 * exist, then the folders, the one chosen last time selected.
 */
fun List<CollectFolderResultItem>.toChooseFolderItem(lastSelectId: Int, folderMaxCount: Int): List<ChooseFolderAdapter.ItemData> {
    val rows = ArrayList<ChooseFolderAdapter.ItemData>()
    if (size < folderMaxCount) rows.add(ChooseFolderAdapter.ItemData.Add)
    mapTo(rows) { ChooseFolderAdapter.ItemData.Item(it.folderID, it.folderName.orEmpty(), it.folderID == lastSelectId) }
    return rows
}
