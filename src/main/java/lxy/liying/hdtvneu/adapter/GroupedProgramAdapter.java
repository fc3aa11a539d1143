/*
 * Feeds an expandable list of replay programmes. Groups are ReviewGroup objects shown by name, and
 * each child list holds the ReviewItem entries for the group at the same index. setData must run
 * before the list asks for counts or views, because both lists start out null. Drawing a child row
 * attaches a ReviewClickListener bound to that item. It also writes the row's group list, channel
 * "2" and the channel URL into MyApp's static fields, which UriListAdapter later reads when it
 * builds its list. Rows reuse convertView through an ExpandableViewHolder stored as the view's
 * tag.
 */
package lxy.liying.hdtvneu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lxy.liying.hdtvneu.R;
import lxy.liying.hdtvneu.app.MyApp;
import lxy.liying.hdtvneu.bean.ReviewGroup;
import lxy.liying.hdtvneu.bean.ReviewItem;

public class GroupedProgramAdapter extends BaseExpandableListAdapter {
	Context context;
	private List groups;
	/**
	 * A list of lists, where entry i holds the children of groups entry i; the two lists must have
	 * matching sizes.
	 */
	private List children;
	String channelUrl;

	public GroupedProgramAdapter(Context context) {
		this.context = context;
	}

	/**
	 * channelUrl is kept and passed on as the channel page URL. Both lists are held by reference.
	 */
	public void setData(List groups, List children, String channelUrl) {
		this.channelUrl = channelUrl;
		this.groups = groups;
		this.children = children;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Two-level lookup: the group's sublist first, then the child inside it. An index past
		// either list throws IndexOutOfBoundsException.
		return ((List) children.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		final String childTitle = ((ReviewItem) ((List) this.children.get(groupPosition))
				.get(childPosition)).getTitle();
		LayoutInflater inflater = LayoutInflater.from(this.context);
		final ExpandableViewHolder viewHolder;
		
		if (convertView == null) {
			viewHolder = new ExpandableViewHolder(this);
			convertView = inflater.inflate(R.layout.program_review_child_list_item, null);
			viewHolder.childNameView = (TextView) convertView.findViewById(R.id.name_of_child_program);
			viewHolder.childContainer = (LinearLayout) convertView.findViewById(R.id.child_item_bg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExpandableViewHolder) convertView.getTag();
		}
		viewHolder.childNameView.setText(childTitle);
		// This is the same element already read for childTitle, fetched a second time for the
		// listener.
		final ReviewItem childItem = (ReviewItem) ((List) this.children
				.get(groupPosition)).get(childPosition);

		// Every child bind overwrites this global, so it holds the sublist of whichever child row
		// was drawn last.
		MyApp.recentItems = (List) children.get(groupPosition);

		MyApp.selectedChannel = "2";
		MyApp.currentUrl = channelUrl;
		// A fresh listener on every bind captures this row's item, so a recycled view never keeps
		// the previous item.
		viewHolder.childContainer.setOnClickListener(new ReviewClickListener(GroupedProgramAdapter.this, childItem));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws if groupPosition has no matching sublist in children.
		return ((List) children.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,	View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		final ExpandableViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ExpandableViewHolder(this);
			convertView = inflater.inflate(R.layout.program_review_group_list_item, null);
			viewHolder.groupNameView = (TextView) convertView.findViewById(R.id.name_of_group_program);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExpandableViewHolder) convertView.getTag();
		}
		// Every element of groups must be a ReviewGroup, or this cast throws ClassCastException.
		viewHolder.groupNameView.setText(((ReviewGroup) groups.get(groupPosition)).getName());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
