/*
 * Draws map markers for JobMapItem clusters using pin drawables with a count written on top. The
 * constructor builds two icon generators, each set up by setupIconGen with its own pin drawable.
 * The cluster and single-item render hooks both draw with the blue generator: clusters show their
 * size, and single items show "1".
 */
package dorvovia.app1111.view.Search.Map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.view.Search.Data.JobMapItem;

public class JobMapRenderer extends DefaultClusterRenderer<JobMapItem> {
    private Context mContext;
    private final IconGenerator mClusterIconGeneratorBlue;
    private final IconGenerator mClusterIconGeneratorWhite;
    private final Drawable clusterIconBlue; //藍色
    private final Drawable clusterIconWhite; //白色

    public JobMapRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);
        mContext = context;
        mClusterIconGeneratorBlue = new IconGenerator(context);
        mClusterIconGeneratorWhite = new IconGenerator(mContext);
        clusterIconBlue = ContextCompat.getDrawable(mContext, R.drawable.button_pin_normal);
        clusterIconWhite = ContextCompat.getDrawable(mContext, R.drawable.button_pin_focus);
        setupIconGen(mClusterIconGeneratorBlue, clusterIconBlue, context);
        setupIconGen(mClusterIconGeneratorWhite, clusterIconWhite, context);
    }


    /**
     * Sets the generator to draw text centred on the given drawable. The TextView is sized to the
     * drawable's intrinsic width and height and takes the library's amu_text id. Its 15 dp bottom
     * padding shifts the text upward inside the pin.
     */
    private void setupIconGen(IconGenerator IconGenerator, Drawable drawableIcon, Context context) {
        final TextView mView = new TextView(context);
        mView.setTextAppearance(context, R.style.ClusterTextReadStyle);
        int clusterTextViewId = com.google.maps.android.R.id.amu_text;
        mView.setId(clusterTextViewId);
        mView.setGravity(Gravity.CENTER);
        mView.setPadding(0, 0, 0, Utils.getdp(mContext, 15));
        mView.setLayoutParams(new FrameLayout.LayoutParams(drawableIcon.getIntrinsicWidth(), drawableIcon.getIntrinsicHeight()));
        IconGenerator.setContentView(mView);
        IconGenerator.setBackground(drawableIcon);
    }


    @Override
    protected void onBeforeClusterRendered(Cluster<JobMapItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        final Bitmap icon;
        // Counts above 99 are capped: a 150-item cluster shows "99+", while a 42-item cluster
        // shows "42".
        if (cluster.getSize() > 99) {
            icon = mClusterIconGeneratorBlue.makeIcon("99+");
        } else {
            icon = mClusterIconGeneratorBlue.makeIcon(String.valueOf(cluster.getSize()));
        }
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    public void setMinClusterSize(int minClusterSize) {
        super.setMinClusterSize(minClusterSize);
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<JobMapItem> onClusterClickListener) {
        super.setOnClusterClickListener(onClusterClickListener);
    }


    @Override
    protected void onBeforeClusterItemRendered(JobMapItem job, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(job, markerOptions);
        // A single job gets the same blue pin as a cluster, labelled "1", so both kinds of marker
        // look alike.
        final Bitmap icon = mClusterIconGeneratorBlue.makeIcon("1");
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }

}
