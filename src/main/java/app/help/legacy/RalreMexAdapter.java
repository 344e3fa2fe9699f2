/*
 * List adapter that shows help cases with their title and an open or closed status, and lets the
 * user pick one. Tapping a row wraps the case in LocalHelpCase, encodes it to JSON, hands it back
 * to the activity that started this one as a RESULT_OK result, and finishes the screen.
 */
package app.help.legacy;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldafen.base.Constants;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.user.help.cases.HelpCase;
import com.seldafen.requ.R;
import com.seldafen.requ.features.help.LocalHelpCase;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

public class RalreMexAdapter extends BaseAdapter {
    /**
     * Raw list held by reference; each element must be a HelpCase or getView throws
     * ClassCastException.
     */
    private List cases;
    Activity activity;

    public RalreMexAdapter(List cases, Activity activity) {
        this.cases = new ArrayList();
        this.activity = activity;
        this.cases = cases;
    }

    // Returns the clicked case to the calling activity as JSON
    private void onCaseClicked(HelpCase helpCase, View view) {
        APLogger.INSTANCE.d("Case clicked: " + helpCase.getId(), "RalreMexListAdapter");
        Intent intent = new Intent();
        KSerializer<Object> type = SerializersKt.serializer(LocalHelpCase.class);
        intent.putExtra("helpCaseJson", Constants.INSTANCE.getJson().encodeToString(type, new LocalHelpCase(helpCase)));
        // The result must be set before finish so the caller receives it in its result callback.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    public int getCount() {
        return this.cases.size();
    }

    public Object getItem(int position) {
        return this.cases.get(position);
    }

    public long getItemId(int position) {
        // Every position reports id 0.
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        HelpCase helpCase = (HelpCase)this.cases.get(position);
        RalreMexAdapter.CaseViewHolder holder;
        if (convertView == null) {
            // One layout serves every row, so any recycled view fits.
            convertView = inflater.inflate(R.layout.help_case_item, (ViewGroup)null);
            holder = new RalreMexAdapter.CaseViewHolder();
            holder.container = (ConstraintLayout)convertView.findViewById(R.id.askItemContainer);
            holder.titleView = (TextView)convertView.findViewById(R.id.questionText);
            holder.statusView = (TextView)convertView.findViewById(R.id.statusView);
            convertView.setTag(holder);
        } else {
            holder = (RalreMexAdapter.CaseViewHolder)convertView.getTag();
        }

        holder.titleView.setText(helpCase.getCaseTitle());
        TextView statusView = holder.statusView;
        String status;
        // The comparison ignores case, so "Open" and "OPEN" show the open text; every other status
        // value shows the closed text.
        if (helpCase.getStatus().equalsIgnoreCase("open")) {
            status = this.activity.getString(R.string.help_case_status_open);
        } else {
            status = this.activity.getString(R.string.help_case_status_closed);
        }

        statusView.setText(status);
        // Reset on every bind so a recycled row reports the case now at its position, not the one
        // it showed before.
        holder.container.setOnClickListener(view -> onCaseClicked(helpCase, view));
        return convertView;
    }

    private class CaseViewHolder {
        TextView titleView;
        TextView statusView;
        ConstraintLayout container;

        private CaseViewHolder() {
        }
    }
}
