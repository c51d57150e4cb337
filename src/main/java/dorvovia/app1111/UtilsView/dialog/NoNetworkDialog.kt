/*
 * Shows a dialog that back press or outside touch cannot dismiss, with a button that opens the
 * system Wi-Fi settings.
 */
package dorvovia.app1111.UtilsView.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.databinding.DialogNoInternetBinding

class NoNetworkDialog: BaseDialogFragment<DialogNoInternetBinding>(DialogNoInternetBinding::inflate) {
    override fun DialogNoInternetBinding.initialize(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        binding.tvOpenSetting.setOnClickListener {
            // Any failure to start the settings screen is swallowed, so in that case the button
            // simply does nothing.
            kotlin.runCatching {
                requireActivity().startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun DialogNoInternetBinding.destroy() {

    }


}
