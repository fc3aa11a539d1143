/*
 * Backs a flat list of live programmes. updateData wraps each ListItem in a ProgramItem and stores
 * the search query. getView hands the entry to a ProgramViewHolder, which highlights the query
 * inside the name and starts playback when the row is clicked. A holder is created only when a row
 * is inflated, and it is stored as the row's tag and set as its click listener, so a reused row
 * only needs to rebind. updateData does not notify the list, so the caller must do that.
 */
package lxy.liying.hdtvneu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lxy.liying.hdtvneu.R;
import lxy.liying.hdtvneu.task.ListItem;

public class ProgramAdapter extends BaseAdapter {
	/**
	 * The 150 is only the starting capacity and puts no limit on size.
	 */
	private List<ProgramItem> items = new ArrayList<ProgramItem>(150);
	Context context;
	ForegroundColorSpan highlightSpan;
	String query;

	public ProgramAdapter(Context context) {
		this.context = context;
		// One span instance is shared by every row's highlighted name.
		this.highlightSpan = new ForegroundColorSpan(Color.parseColor("#148370"));
	}

	public ProgramItem getEntry(int position) {
		return items.get(position);
	}
	
	public void updateData(final List<ListItem> data, final String query) {
		this.query = query;
		// Clearing first makes each call replace the contents rather than append to them. A null
		// data list throws in the loop below.
		items.clear();
		for (final ListItem model : data) {
			items.add(new ProgramItem(ProgramAdapter.this, model));
		}
	}

	/* BaseAdapter */

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they change whenever updateData reorders the items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgramViewHolder vh;
		if (convertView != null) {
			vh = (ProgramViewHolder) convertView.getTag();
		} else {
			vh = new ProgramViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.program_list_item, parent, false);
			convertView.setTag(vh);
			vh.container = (LinearLayout) convertView.findViewById(R.id.main_item_bg);
			vh.numberView = (TextView) convertView.findViewById(R.id.number_of_program);
			vh.nameView = (TextView) convertView.findViewById(R.id.name_of_program);
			vh.container.setOnClickListener(vh);
		}
		vh.bind(getEntry(position));
		return convertView;
	}
}
