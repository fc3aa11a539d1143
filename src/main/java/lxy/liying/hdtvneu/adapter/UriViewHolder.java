/*
 * Shows one UriItem's title and, on click, builds a channel-info array that depends on
 * MyApp.selectedChannel. It resolves the array through PlayUrlHelper.getPlayUrl and passes the
 * resulting Uri to the adapter's PlayerController. Channels "1" and "3" send a two-element array
 * holding the code and the item's URL. Channel "2" sends four elements, matching the layout
 * ReviewClickListener uses.
 */
package lxy.liying.hdtvneu.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lxy.liying.hdtvneu.R;
import lxy.liying.hdtvneu.app.MyApp;
import lxy.liying.hdtvneu.bean.UriItem;
import lxy.liying.hdtvneu.display.PlayUrlHelper;

class UriViewHolder implements View.OnClickListener
{
	final UriListAdapter owner;

	public TextView titleView;
	public LinearLayout container;

	// item
	private UriItem item;

	UriViewHolder(UriListAdapter owner) {
		this.owner = owner;
	}

	void bind(UriItem item) {
		this.item = item;
		this.titleView.setText(item.getTitle());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if(id == R.id.uri_item_bg) {
			// Comparing with the literal first avoids an exception when selectedChannel is null,
			// which then matches no branch.
			if ("1".equals(MyApp.selectedChannel)) {
				String[] channelInfo = new String[2];
				channelInfo[0] = "1";
				channelInfo[1] = item.getUrl();	//[1]为用户点击的url按钮对应的原始url
				Uri uri = Uri.parse(PlayUrlHelper.getPlayUrl(channelInfo));
				this.owner.callback.playUri(uri);
			} else if ("3".equals(MyApp.selectedChannel)) {
				String[] channelInfo = new String[2];
				channelInfo[0] = "3";
				channelInfo[1] = item.getUrl();	//[1]为用户点击的url按钮对应的原始url
				Uri uri = Uri.parse(PlayUrlHelper.getPlayUrl(channelInfo));
				this.owner.callback.playUri(uri);
			} else if ("2".equals(MyApp.selectedChannel)) {
				// Slot 3 holds the item's URL, which UriListAdapter filled from currentUrl, the
				// channel page URL.
				String[] programInfo = new String[4];
				programInfo[0] = "2";
				programInfo[1] = item.getProgramName();	//[1]为节目名称
				programInfo[2] = item.getPageUrl();	//[2]为该节目回看信息所在页的url
				programInfo[3] = item.getUrl();	//[3]为该渠道页面url
				// If selectedChannel is any other value, the click plays nothing.
				Uri uri = Uri.parse(PlayUrlHelper.getPlayUrl(programInfo));
				this.owner.callback.playUri(uri);
			}
		}
	}
}
