/*
 * Binds one ProgramReviewItem into a row and handles the row's two click targets. bind shows a
 * 1-based number and the name, colouring the first case-sensitive match of the adapter's query. A
 * click on the watch area starts M3U8Player with channel code "1" and the channel URL. A click on
 * the review button opens NEU_ReviewListActivity with the channel's name and URL.
 */
package lxy.liying.hdtvneu.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lxy.liying.hdtvneu.M3U8Player;
import lxy.liying.hdtvneu.NEU_ReviewListActivity;
import lxy.liying.hdtvneu.R;

class ReviewViewHolder implements View.OnClickListener
{
	final ProgramReviewAdapter owner;

	public TextView numberView;
	public TextView nameView;
	public TextView channelView;
	public LinearLayout watchButton;
	public LinearLayout reviewButton;

	// item
	private ProgramReviewItem item;

	ReviewViewHolder(ProgramReviewAdapter owner) {
		this.owner = owner;
	}

	void bind(ProgramReviewItem item) {
		this.item = item;
		// The index is zero-based, so position 0 is displayed as "1".
		this.numberView.setText(String.valueOf(item.program.getIndex() + 1));
		int index;
		// A null or empty query shows the plain name.
		if (TextUtils.isEmpty(this.owner.query)) {
			index = -1;
		} else {
			// The span covers the query's length from this index; for example, name "ABC" with
			// query "B" gives 1 to 2.
			index = item.program.getName().indexOf(this.owner.query);
		}
		
		if (index == -1) {
			this.nameView.setText(item.program.getName());
		} else {
			SpannableString name = new SpannableString(item.program.getName());
			name.setSpan(this.owner.highlightSpan, index,
					index + this.owner.query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.nameView.setText(name);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// A click on any view other than these two ids does nothing.
		if(id == R.id.main_item_bg) {
			com.a.a.b.a(owner.context, "watch_tv");
			Intent startIntent = new Intent(owner.context, M3U8Player.class);
			String[] channelInfo = new String[2];
			channelInfo[0] = "1";	//[0]为渠道编号
			channelInfo[1] = this.item.program.getUrl();	//[1]为渠道url
			startIntent.putExtra("program", channelInfo);
			owner.context.startActivity(startIntent);
		} else if (id == R.id.review_button) {
			// Unlike the watch branch, this branch makes no call before starting the activity.
			Intent startIntent = new Intent(owner.context, NEU_ReviewListActivity.class);
			String[] programInfo = new String[2];
			programInfo[0] = this.item.program.getName();	//[0]为渠道名称
			programInfo[1] = this.item.program.getUrl();	//[1]为渠道url
			startIntent.putExtra("program", programInfo);
			owner.context.startActivity(startIntent);
		}
	}
}
