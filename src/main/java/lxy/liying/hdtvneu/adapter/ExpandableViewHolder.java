package lxy.liying.hdtvneu.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared by group and child rows. Each row fills only its own fields; the others stay null.
 */
public final class ExpandableViewHolder {
	final GroupedProgramAdapter owner;

	public TextView groupNameView;  //对应 program_review_group_list_item.xml 中的 name_of_group_program
	public TextView childNameView;  //对应 program_review_child_list_item.xml 中的 name_of_child_program
	public LinearLayout childContainer; //对应 program_review_child_list_item.xml 中的 child_item_bg

	public ExpandableViewHolder(GroupedProgramAdapter owner) {
		this.owner = owner;
	}

}
