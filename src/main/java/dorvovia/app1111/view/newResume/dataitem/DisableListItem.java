package dorvovia.app1111.view.newResume.dataitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.databinding.ListDisableTypeBinding;

/**
 * One chosen disability category in the special-status editor: its name and a delete icon (the
 * editor sets what the icon does).
 */
public class DisableListItem extends RelativeLayout {
    private final ListDisableTypeBinding binding;

    public DisableListItem(Context context, BaseMenuType type) {
        super(context);
        binding = ListDisableTypeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.txtTitle.setText(type.getDes());
    }

    public View getItemDelete() {
        return binding.delDisable;
    }
}
