/*
 * Backs a list in which each row has a watch area and a review button. updateData wraps each
 * ListItem in a ProgramReviewItem and stores the search query used for highlighting. getView gives
 * each row one ReviewViewHolder, which is registered as the click listener for both areas and
 * tells them apart by view id. Reused rows only rebind, and updateData leaves it to the caller to
 * notify the list of changes.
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

public class ProgramReviewAdapter extends BaseAdapter {
	/**
	 * The 150 is only the starting capacity and puts no limit on size.
	 */
	private List<ProgramReviewItem> items = new ArrayList<ProgramReviewItem>(150);
	Context context;
	ForegroundColorSpan highlightSpan;
	String query;

	public ProgramReviewAdapter(Context context) {
		this.context = context;
		// One span instance is shared by every row's highlighted name.
		this.highlightSpan = new ForegroundColorSpan(Color.parseColor("#148370"));
	}

	public ProgramReviewItem getEntry(int position) {
		return items.get(position);
	}
	
	public void updateData(final List<ListItem> data, final String query) {
		this.query = query;
		// Clearing before the loop replaces the previous contents; a null data list throws in the
		// loop.
		items.clear();
		for (final ListItem model : data) {
			items.add(new ProgramReviewItem(ProgramReviewAdapter.this, model));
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
		// Ids equal positions, so they are not stable across updates.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReviewViewHolder vh;
		if (convertView != null) {
			vh = (ReviewViewHolder) convertView.getTag();
		} else {
			vh = new ReviewViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.program_review_list_item, parent, false);
			convertView.setTag(vh);
			vh.watchButton = (LinearLayout) convertView.findViewById(R.id.main_item_bg);
			vh.reviewButton = (LinearLayout) convertView.findViewById(R.id.review_button);
			vh.numberView = (TextView) convertView.findViewById(R.id.number_of_program);
			vh.nameView = (TextView) convertView.findViewById(R.id.name_of_program);
            vh.channelView = (TextView) convertView.findViewById(R.id.channel);
			// Both areas share one listener, and ReviewViewHolder.onClick branches on the clicked
			// view's id.
			vh.watchButton.setOnClickListener(vh);
			vh.reviewButton.setOnClickListener(vh);
		}
		vh.bind(getEntry(position));
		return convertView;
	}
}
