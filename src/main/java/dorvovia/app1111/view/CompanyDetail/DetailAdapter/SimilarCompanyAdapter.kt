/*
 * Binds a list of CompanyData to rows that show a logo, name, district and total count, and passes
 * a tapped row's data to onItemClick. Each view holder inflates its own
 * DetailSameCompanyItemBinding. Rows are read by position from the list, and the list's size alone
 * sets the item count.
 */
package dorvovia.app1111.view.CompanyDetail.DetailAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.CompanyData

import dorvovia.app1111.databinding.DetailSameCompanyItemBinding

class SimilarCompanyAdapter(
    private val companyData: ArrayList<CompanyData>,
    private val onItemClick: (CompanyData) -> Unit
) : RecyclerView.Adapter<SimilarCompanyAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: DetailSameCompanyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CompanyData) {
            binding.companyLogo.setText(data.companyName, 1)
            binding.companyLogo.setImage(data.companyLogoURL, 1)
            binding.sameTitle.text = data.companyName
            binding.companyArea.text = data.district
            binding.sameCount.text = data.totalCount.toString()

            // The listener is set again on every bind, so a recycled row reports the item it is
            // showing now, not the one it showed before.
            binding.sameCompanyLayout.setOnClickListener {
                onItemClick(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return companyData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(companyData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DetailSameCompanyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

}
