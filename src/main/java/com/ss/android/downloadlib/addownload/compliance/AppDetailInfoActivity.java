/*
 * Shows the permission list for one cached compliance bundle and lets the user go back or carry on
 * with the download. onCreate sets the layout, then loadData reads the id extra written by start
 * and looks the bundle up in DownloadInfoCache. Only when that lookup succeeds does initViews fill
 * the RecyclerView through PermissionAdapter, which reads the permissions field directly. Back
 * actions send a refer event with the bundle's downloadId. The download button resumes the
 * download through DownloadComplianceManager and closes both this page and the activity that
 * AppInfoDialog handed over before starting it.
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoBundle;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

import java.util.List;

/**
 * Full-screen detail info page listing the app's permissions.
 */
public class AppDetailInfoActivity extends Activity {

    // UI
    public ImageView backButton;
    public TextView emptyView;
    public RecyclerView permissionList;
    public LinearLayout downloadButton;

    // Data
    public long modelId;
    public long downloadId;
    public List<Pair<String, String>> permissions;

    /**
     * Start this activity with the given modelId.
     * Called by {@link AppInfoDialog}.
     */
    public static void start(Activity context, long modelId) {
        Intent intent = new Intent(context, AppDetailInfoActivity.class);
        // The extra key must match the one loadData reads; AppInfoDialog passes its downloadId
        // here, and that value becomes the cache key on this page.
        intent.putExtra(StringDecoder.decode(""), modelId);
        context.startActivity(intent);
    }

    /** Pull the DownloadInfoBundle from the cache; return false if missing. */
    private boolean loadData() {
        Intent intent = getIntent();
        // A missing extra yields 0, which is looked up like any other key; if nothing is cached
        // under it the method returns false and onCreate closes the page.
        modelId = intent.getLongExtra(StringDecoder.decode(""), 0);

        DownloadInfoBundle info = DownloadInfoCache.getInstance().getInfo(modelId);
        if (info == null) {
            return false;
        }
        // downloadId comes from the bundle, not the intent, and is the id used for every event and
        // for continueDownload on this page.
        downloadId = info.downloadId;
        permissions = info.permissions;

        return true;
    }

    /** Initialize all views. Back button and footer download button are wired up. */
    private void initViews() {
        backButton = findViewById(R.id.iv_detail_back);
        emptyView = findViewById(R.id.tv_empty);
        permissionList = findViewById(R.id.permission_list);
        downloadButton = findViewById(R.id.ll_download);

        // An empty list shows the empty view and never attaches an adapter; permissions must
        // already be set by loadData, so this method must not run before it.
        if (permissions.isEmpty()) {
            permissionList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            permissionList.setLayoutManager(layoutManager);
            permissionList.setAdapter(new PermissionAdapter());
        }

        // Back button: record the click and finish
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvents.sendReferEvent(
                        StringDecoder.decode(""), downloadId);
                finish();
            }
        });

        // Footer download button: record the click, continue the download,
        // then finish this activity and the activity that opened the compliance pages.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvents.sendReferEvent(StringDecoder.decode(""), downloadId);
                // Resume first, then finish this page, then finish the activity taken from the
                // manager; takeActivity clears the manager's stored reference as it returns it.
                DownloadComplianceManager.getInstance().continueDownload(downloadId);
                DownloadInstallHelper.finishActivity(AppDetailInfoActivity.this);
                DownloadInstallHelper.finishActivity(
                        DownloadComplianceManager.getInstance().takeActivity());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back also records a refer event with downloadId before the default handling
        // finishes the page.
        ComplianceEvents.sendReferEvent(StringDecoder.decode(""), downloadId);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdownloader_activity_app_detail_info);

        // The layout is set before the lookup, but views are wired only when data exists;
        // otherwise the page closes at once through DownloadInstallHelper.
        if (loadData()) {
            initViews();
        } else {
            DownloadInstallHelper.finishActivity(this);
        }
    }

    // ---- Inner adapter ----

    public class PermissionAdapter extends RecyclerView.Adapter<PermissionHolder> {
        private PermissionAdapter() {
        }

        @Override
        public PermissionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PermissionHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ttdownloader_item_permission, parent, false));
        }

        @Override
        public void onBindViewHolder(PermissionHolder holder, int position) {
            // Rows map one-to-one onto the permissions list: first is shown as the title, second
            // as the description.
            Pair<String, String> permission = permissions.get(position);
            holder.titleView.setText(permission.first);
            holder.descriptionView.setText(permission.second);
        }

        @Override
        public int getItemCount() {
            return permissions.size();
        }
    }

    /** One permission row: its name and what it is for. */
    public static class PermissionHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;

        public PermissionHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_permission_title);
            descriptionView = itemView.findViewById(R.id.tv_permission_description);
        }
    }
}
