package dorvovia.app1111.view.CStar.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SearchData
import dorvovia.app1111.InterViewCallback.StarResultCallback
import dorvovia.app1111.R

/**
 * The kinds of work that suit the member, one page each: the name and why it suits; tapping the
 * name searches jobs of that kind (ChipCallback with the name as keyword). The dimensions with
 * their scores and norms are shown under each kind.
 */
class TypeOfWorkAdapter(
    private val context: Context,
    private val planets: List<ReportData.planets>,
    private val dimes: List<String>?,
    private val norms: List<Int>?,
    private val scores: List<Int>?,
    private val callback: StarResultCallback,
) : RecyclerView.Adapter<TypeOfWorkAdapter.ViewHolder>() {

    override fun getItemCount(): Int = planets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.type_of_work_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val planet = planets[position]
        holder.name.text = planet.name
        holder.description.text = planet.description
        holder.points.text = dimes.orEmpty().mapIndexed { i, dime ->
            "$dime ${scores?.getOrNull(i) ?: 0} / ${norms?.getOrNull(i) ?: 0}"
        }.joinToString("\n")
        holder.name.setOnClickListener {
            callback.ChipCallback(SearchData().apply { keyword = planet.name.orEmpty() })
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.type_of_work_name)
        val description: TextView = view.findViewById(R.id.type_of_work_description)
        val points: TextView = view.findViewById(R.id.type_of_work_points)
    }
}
