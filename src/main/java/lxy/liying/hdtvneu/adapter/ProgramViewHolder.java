/*
 * Binds one ProgramItem into a live-list row and handles clicks on that row. bind shows a 1-based
 * number and the name, colouring the first occurrence of the adapter's query. A click on the row
 * background starts M3U8Player with channel code "3" and the programme URL. The holder reads
 * query, span and context from its owning adapter, so bind must run after updateData has set the
 * query.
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
import lxy.liying.hdtvneu.R;

class ProgramViewHolder implements View.OnClickListener
{
	final ProgramAdapter owner;

	public TextView numberView;
	public TextView nameView;
	public LinearLayout container;

	// item
	private ProgramItem item;

	ProgramViewHolder(ProgramAdapter owner) {
		this.owner = owner;
	}

	void bind(ProgramItem item) {
		this.item = item;
		// getIndex is zero-based, so an index of 0 is shown as "1".
		this.numberView.setText(String.valueOf(item.program.getIndex() + 1));
		int index;
		// A null or empty query turns highlighting off.
		if (TextUtils.isEmpty(this.owner.query)) {
			index = -1;
		} else {
			// The search is case-sensitive and finds only the first match. For example, with name
			// "CCTV-5" and query "5", index is 5 and the span covers 5 to 6.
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

		if(id == R.id.main_item_bg) {
			com.a.a.b.a(owner.context, "watch_tv");
			Intent startIntent = new Intent(owner.context, M3U8Player.class);
			String[] channelInfo = new String[2];
			channelInfo[0] = "3";	//[0]为渠道编号
			channelInfo[1] = this.item.program.getUrl();	//[1]为渠道url
			// The player receives a two-element String[] under the "program" key, where element 0
			// is the channel code.
			startIntent.putExtra("program", channelInfo);
			owner.context.startActivity(startIntent);
		}
	}
}
