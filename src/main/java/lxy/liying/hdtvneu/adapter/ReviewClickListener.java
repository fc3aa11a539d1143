/*
 * Handles a tap on one replay child row by starting M3U8Player. It sends a four-element array
 * holding channel code "2", the programme name, the programme's replay page URL and the adapter's
 * channel page URL.
 */
package lxy.liying.hdtvneu.adapter;

import android.content.Intent;
import android.view.View;

import lxy.liying.hdtvneu.M3U8Player;
import lxy.liying.hdtvneu.bean.ReviewItem;

class ReviewClickListener implements View.OnClickListener {
	final GroupedProgramAdapter owner;
	final ReviewItem program;
	
	ReviewClickListener(GroupedProgramAdapter owner, ReviewItem program) {
		this.owner = owner;
		this.program = program;
	}
	
	@Override
	public void onClick(View v) {
        com.a.a.b.a(owner.context, "review_program");
		Intent startIntent = new Intent(owner.context, M3U8Player.class);
		// Channel "2" uses four slots, while the live lists send only two.
		String[] programInfo = new String[4];
		programInfo[0] = "2";	//[0]为渠道编号
		programInfo[1] = program.getProgramName();	//[1]为节目名称
		programInfo[2] = program.getPageUrl();	//[2]为该节目回看信息所在页的url
		// channelUrl is read at click time, so a later setData changes what is sent.
		programInfo[3] = owner.channelUrl;	//[3]为该渠道页面url
		startIntent.putExtra("program", programInfo);
		owner.context.startActivity(startIntent);
	}
}
