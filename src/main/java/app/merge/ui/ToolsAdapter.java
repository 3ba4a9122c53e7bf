/*
 * RecyclerView adapter for a list of tools, pairing each title with the icon resource at the same
 * index. Each bind loads the icon through the image loader with a cache signature built from the
 * app's version code, so cached icons are reused until that code changes. It also attaches a
 * ToolClickListener that reports the tapped tool to the FileSelectListener.
 */
package app.merge.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.galvaro.pdfcombiner.R;

import java.util.ArrayList;
import java.util.UUID;

import cachekeys.CacheKey;
import imageloading.ImageLoader;
import imageloading.LoadRequest;
import listeners.FileSelectListener;
import requestoptions.LoadOptions;
import signature.VersionKey;
import signature.VersionSignatures;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>
{
    /**
     * titles and icons are parallel lists; getItemCount counts titles, so icons needs at least as
     * many entries.
     */
    public ArrayList<String> titles;
    public ArrayList<Integer> icons;
    public Context context;
    public FileSelectListener listener;

    public ToolsAdapter(Context context, ArrayList<String> titles, ArrayList<Integer>icons, FileSelectListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tools_itemss, viewGroup, false);
        ToolViewHolder vh = new ToolViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position)
    {
        String toolName = titles.get(position);
        int icon = icons.get(position).intValue();
        holder.titleView.setText(toolName);
        LoadRequest request = ImageLoader.with(context).newRequest();
        // The icon's resource id is the request model, and modelSet records that a model was
        // given.
        request.model = Integer.valueOf(icon);
        request.modelSet = true;
        // the icon request is signed with the app's version code, cached per package name
        Context requestContext = request.context;
        String packageName = requestContext.getPackageName();
        // keysByPackage holds one key per package name, so the package lookup below normally runs
        // only on the first bind.
        CacheKey key = VersionSignatures.keysByPackage.get(packageName);
        if (key == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                packageInfo = null;
            }
            // If the package can't be resolved, a random UUID serves as the version, so the key
            // matches no earlier cache entry; once stored it is reused by later binds.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            key = new VersionKey(version);
            // putIfAbsent keeps whichever key was stored first for the package; if another bind
            // got there first, its key is used so all binds share one signature.
            CacheKey existing = VersionSignatures.keysByPackage.putIfAbsent(packageName, key);
            if (existing != null) {
                key = existing;
            }
        }
        request.apply((LoadOptions) new LoadOptions().signature(key)).into(holder.iconView);
        // The listener reads the holder's adapter position at click time, while toolName is fixed
        // at bind.
        holder.container.setOnClickListener(new ToolClickListener(this,holder,toolName));

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        public ImageView iconView;
        public LinearLayout container;
        public ToolViewHolder(View v)
        {
            super(v);

            container = (LinearLayout)v.findViewById(R.id.ll_click);
            titleView = (TextView)v.findViewById(R.id.tv_tooltitle);
            iconView = (ImageView)v.findViewById(R.id.iv_toolicon);
        }
    }
}
