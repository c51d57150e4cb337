/*
 * RecyclerView adapter that shows option groups for a search filter. The constructor sorts the
 * given options once into three lists, C, B and A, and mType decides the row layout. Rows are
 * either flat B entries, or C groups that expand to show their B children. Clicking a B entry
 * gathers its matching A entries and passes them to the listener. setmSelectedList recounts each
 * row's selected children and redraws, while layoutPos keeps expanded groups open across
 * rebinding.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import dorvovia.app1111.InterViewCallback.ListItemOnclickListener
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.CustomView.JobPositionItemView
import java.util.Locale

/**
 * 工作、產業 共同類別 的工作類型、第1層職位的列表
 */
class JobPositionAdapter(private val context: Context, baseOptionType: ArrayList<BaseOptionType>, private val mType: Int, private val mAlloptionset: Boolean
                         , private val listItemOnclickListener: ListItemOnclickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
	/**
	 * Top-level groups (layer 1). These are filled and used as rows only when checkType(mType) is
	 * false.
	 */
	private val baseOptionTypeC: ArrayList<BaseOptionType>? = ArrayList<BaseOptionType>()
	/**
	 * Second-level entries: layer 2 items, or items whose no is a multiple of 100 but not of
	 * 10000. For mType 10 it also holds a copy of each layer-1 group with the translated "all"
	 * text appended to nameB.
	 */
	private val baseOptionTypeB: ArrayList<BaseOptionType>? = ArrayList<BaseOptionType>()
	/**
	 * Leaf entries. Clicks filter them by nameB to build the list handed to the listener.
	 */
	private val baseOptionTypeA = ArrayList<BaseOptionType>()
	private var inflater: LayoutInflater? = null
	/**
	 * Positions, kept as strings, of groups whose child list is expanded. setData reads it so
	 * recycled holders show the right state.
	 */
	private val layoutPos = ArrayList<String>()
	private var isDoubleLevel: Boolean = false
	/**
	 * Position of the last clicked row, set just before the listener is called.
	 */
	private var changePos: Int = 0

	/**
	 * Holds one row's views: title, selected-count badge, arrow icon, clickable header, child
	 * container and background.
	 */
	private inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var itemText: TextView = itemView.findViewById(R.id.job_positionC)
		var totalCount: TextView = itemView.findViewById(R.id.total_count)
		var itemImg: ImageView = itemView.findViewById(R.id.ic_switch)
		var layout: RelativeLayout = itemView.findViewById(R.id.position_bor)
		var linearLayout: LinearLayout = itemView.findViewById(R.id.job_positionB)
		var backgroundLayout: RelativeLayout = itemView.findViewById(R.id.background_layout)
	}

	/**
	 * The inflater must exist before onCreateViewHolder runs; the lists are built only here.
	 */
	init {
		inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		setDataList(baseOptionType)
	}

	private fun getTranslatedText(@StringRes strId: Int): String {
		return LanguageHelper.INSTANCE.getTranslatedText(strId)
	}

	/**
	 * 資料整理
	 */
	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") pos: Int) {
		val holder = viewHolder as MyHolder
		try {
			setData(holder, pos)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	@SuppressLint("DefaultLocale")
	private fun setData(myHolder: MyHolder?, pos: Int) {
		if (myHolder == null) {
			return
		}
		if (isDoubleLevel || baseOptionTypeC == null) {
			if (baseOptionTypeB != null) {
				myHolder.itemText.text = baseOptionTypeB[pos].nameA
				if (baseOptionTypeB[pos].selectedChildCount > 0) {
					myHolder.totalCount.visibility = View.VISIBLE
					// The badge appears only for a positive count; for example, 3 selected
					// children shows "3".
					myHolder.totalCount.text = String.format("%d", baseOptionTypeB[pos].selectedChildCount)
				} else {
					myHolder.totalCount.visibility = View.GONE
				}
				myHolder.linearLayout.removeAllViews()
				// Refilled on each click so it never carries entries from an earlier click.
				val mSelectedList = ArrayList<BaseOptionType>()
				val name = myHolder.itemText.text.toString()
				for (type in baseOptionTypeB) {
					// The row's own list B entry gets the click listener, so every bound holder
					// has a listener for its current row.
					if (type === baseOptionTypeB[pos]) {
						myHolder.layout.setOnClickListener {v ->
							mSelectedList.clear()
							// Takes every A entry whose nameB equals the row's shown title.
							for (item in baseOptionTypeA) {
								if (item.nameB == name) {
									mSelectedList.add(item)
								}
							}
							changePos = pos
							listItemOnclickListener.listItemOnclickListener(mSelectedList)
						}
					}
				}
			}
		} else {
			// The title uses nameC and falls back to nameB when nameC is null or empty.
			if (baseOptionTypeC[pos].nameC != null && baseOptionTypeC[pos].nameC!!.isNotEmpty()) {
				myHolder.itemText.text = baseOptionTypeC[pos].nameC
			} else {
				myHolder.itemText.text = baseOptionTypeC[pos].nameB
			}

			if (baseOptionTypeC[pos].selectedChildCount > 0) {
				myHolder.totalCount.visibility = View.VISIBLE
				myHolder.totalCount.text = String.format("%d", baseOptionTypeC[pos].selectedChildCount)
			} else {
				myHolder.totalCount.visibility = View.GONE
			}
			// Children are rebuilt on every bind, because a recycled holder still has the child
			// views of another group.
			myHolder.linearLayout.removeAllViews()
			for (type in baseOptionTypeB!!) {
				// Only B entries whose nameC equals this group's nameC become children; B entries
				// with a null nameC are skipped.
				if (type.nameC != null && type.nameC == baseOptionTypeC[pos].nameC) {
					val itemView = JobPositionItemView(context)
					itemView.positionText.text = type.nameB
					val data = ArrayList<BaseOptionType>()
					val name = itemView.positionText.text.toString()
					itemView.positionLayout.setOnClickListener{v ->
						onPositionClick(data, this, type, name, pos, v)
					}
					val childCount = type.selectedChildCount
					// The count text is set only for a positive count; otherwise it keeps the item
					// view's own default.
					if (childCount > 0) {
						itemView.countText.text = String.format("%d", childCount)
					}
					myHolder.linearLayout.addView(itemView)
				}
			}
			// Restores the open or closed look from layoutPos, because the holder may have last
			// shown another position.
			if (layoutPos.indexOf(pos.toString()) != -1) {
				myHolder.linearLayout.visibility = View.VISIBLE
				myHolder.itemImg.setImageResource(R.drawable.icon_16_arrow_gray_up)
				myHolder.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray)
			} else {
				myHolder.linearLayout.visibility = View.GONE
				myHolder.itemImg.setImageResource(R.drawable.icon_16_arrow_gray_down)
				myHolder.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray)
			}
			// Toggles the child list and records the change in layoutPos so the state survives
			// rebinding.
			myHolder.layout.setOnClickListener {v ->
				if (myHolder.linearLayout.visibility == View.GONE) {
					myHolder.linearLayout.visibility = View.VISIBLE
					myHolder.itemImg.setImageResource(R.drawable.icon_16_arrow_gray_up)
					myHolder.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray)
					layoutPos.add("$pos")
				} else {
					myHolder.linearLayout.visibility = View.GONE
					myHolder.itemImg.setImageResource(R.drawable.icon_16_arrow_gray_down)
					myHolder.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray)
					layoutPos.remove("$pos")
				}
			}
		}
	}

	/**
	 * Without checkType, entries are split by layer: 1 goes to C, 2 goes to B, and any other layer
	 * goes to A. With checkType, they are split by no. For example, 120000 is dropped, 120100 goes
	 * to B and 120105 goes to A.
	 */
	private fun setDataList(baseOptionType: ArrayList<BaseOptionType>) {
		isDoubleLevel = checkType(mType)
		for (type in baseOptionType) {
			if (!isDoubleLevel) {
				if (type.layer == 1) {
					baseOptionTypeC!!.add(type)
					if (mType == 10) {
						val allOption = newBaseOptionType(type)
						allOption.nameB = allOption.nameB + " " + getTranslatedText(R.string.searchResult_all)
						baseOptionTypeB!!.add(allOption)
					}
				} else {
					if (type.layer == 2) {
						baseOptionTypeB!!.add(type)
					} else {
						baseOptionTypeA.add(type)
					}
				}
			} else {
				if (type.no % 10000 != 0) {
					if (type.no % 100 == 0) {
						baseOptionTypeB!!.add(type)
					} else {
						baseOptionTypeA.add(type)
					}
				}
			}
		}
	}

	/**
	 * Uses the same test as isDoubleLevel: C entries are rows in the layered mode, B entries
	 * otherwise.
	 */
	override fun getItemCount(): Int {
		return if (!checkType(mType)) {
			baseOptionTypeC!!.size
		} else {
			baseOptionTypeB!!.size
		}
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
		val view = inflater!!.inflate(R.layout.job_position_item, viewGroup, false)
		return MyHolder(view)
	}

	/**
	 * Sets selectedChildCount on each B entry, and in the layered mode on each C entry, from the
	 * selections, then redraws every row. For mType 11, a selection must also share no / 100 with
	 * the B entry; for example, 120105 and 120100 both give 1201.
	 */
	fun setmSelectedList(mSelectedList: ArrayList<BaseOptionType>) {
		for (type in baseOptionTypeB!!) {
			var typeCount = 0
			if (mType == 11) {
				for (t in mSelectedList) {
					if (t.nameB == type.nameB && t.no / 100 == type.no / 100) {
						typeCount++
					}
				}
			} else {
				for (t in mSelectedList) {
					if (t.nameB == type.nameB) {
						typeCount++
					}
				}
			}
			type.selectedChildCount = typeCount
		}
		if (!isDoubleLevel) {
			baseOptionTypeC!!.indices.forEach { i ->
				var typeCount = 0
				mSelectedList.indices.forEach {
					if (mSelectedList[it].nameC == baseOptionTypeC[i].nameC) {
						typeCount++
					}
				}
				baseOptionTypeC[i].selectedChildCount = typeCount
			}
		}
		notifyDataSetChanged()
	}

	/**
	 * True for the mTypes whose options are split by no and shown as flat B rows.
	 */
	private fun checkType(mType: Int): Boolean {
		return (mType == 5
				|| mType == 6
				|| mType == 7
				|| mType == 8
				|| mType == 11
				|| mType == 12
				|| mType == 1001
				|| mType == 1003 || mType == 1004 || mType == 1005)
	}

	companion object {
		/**
		 * Builds the list for a child click. When mAlloptionset is set, it starts with a copy of
		 * the B entry whose name gets the translated "all" suffix, unless the name already
		 * contains it, ignoring case. The matching A entries follow.
		 */
		private fun onPositionClick(data: ArrayList<BaseOptionType>, jobPositionAdapter: JobPositionAdapter, type: BaseOptionType, name: String, pos: Int, v: View?) {
			 data.clear()
             if (jobPositionAdapter.mAlloptionset) {
                    val allOption = newBaseOptionType(type)
                    if (!allOption.name.lowercase(Locale.ROOT).contains(jobPositionAdapter.getTranslatedText(R.string.searchResult_all).lowercase(Locale.ROOT))) {
                        allOption.name = allOption.name + " " + jobPositionAdapter.getTranslatedText(R.string.searchResult_all)
                    }
                    data.add(allOption)
             }
			 // Matching A entries are expected to sit together. Once data holds more than one
			 // item, the first non-matching entry ends the scan. With the "all" entry present,
			 // this is after at least one match; without it, after at least two.
			 val size = jobPositionAdapter.baseOptionTypeA.size
				for (i in 0 until size) {
				  if (jobPositionAdapter.baseOptionTypeA[i].nameB == name) {
                         data.add(jobPositionAdapter.baseOptionTypeA[i])
                 } else {
                        if (data.size > 1) {
                                break
                        }
                    }
              }
			 // The position is recorded before the listener runs, so the listener sees the current
			 // value.
			 jobPositionAdapter.changePos = pos
			 jobPositionAdapter.listItemOnclickListener.listItemOnclickListener(data)
		}
    }
}
