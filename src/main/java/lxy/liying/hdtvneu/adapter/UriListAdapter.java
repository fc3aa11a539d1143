/*
 * Lists the playable entries for the player's source picker and turns a click into a playUri call
 * on the given PlayerController. The list is built once, in the constructor, from MyApp's static
 * state. When selectedChannel is "2", it reads recentItems as ReviewItems and pairs each with
 * currentUrl, the values GroupedProgramAdapter wrote. Otherwise it reads cachedItems as ListItems.
 * That state must be set before construction, because later changes do not rebuild the list.
 */
package lxy.liying.hdtvneu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lxy.liying.hdtvneu.R;
import lxy.liying.hdtvneu.app.MyApp;
import lxy.liying.hdtvneu.task.ListItem;
import lxy.liying.hdtvneu.bean.ReviewItem;
import lxy.liying.hdtvneu.bean.UriItem;
import lxy.liying.hdtvneu.controller.PlayerController;

/*
 点击播放按钮后，决定播放该按钮对应的URL
 */
public class UriListAdapter extends BaseAdapter {
	private List<UriItem> items = new ArrayList<UriItem>(150);
	private Context context;
	/**
	 * UriViewHolder calls playUri on this controller when an entry is clicked.
	 */
	PlayerController callback;

	public UriListAdapter(Context context, PlayerController pc) {
		this.context = context;
		this.callback = pc;
				
		this.items.clear();
		// Calling equals on selectedChannel throws if it is null.
		if (MyApp.selectedChannel.equals("2")) {
			//URL信息由recentItems得到
			for (int i = 0; i < MyApp.recentItems.size(); i++) {
				// Every replay entry gets the same currentUrl, while title, programme name and
				// page URL come from each ReviewItem.
				this.items.add(new UriItem(
						MyApp.currentUrl,
						((ReviewItem) MyApp.recentItems.get(i)).getTitle(),
						((ReviewItem) MyApp.recentItems.get(i)).getProgramName(),
						((ReviewItem) MyApp.recentItems.get(i)).getPageUrl())
				);
			}
		} else {
			//URL信息由cachedItems得到
			for (ListItem model : (List<ListItem>) MyApp.cachedItems) {
				// The cast is unchecked, so a non-ListItem element throws ClassCastException here.
				this.items.add(new UriItem(model.getUrl(), model.getName()));
			}
		}
	}

	public UriItem getEntry(int position) {
		return items.get(position);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UriViewHolder vh;
		if (convertView != null) {
			vh = (UriViewHolder) convertView.getTag();
		} else {
			vh = new UriViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.uri_list_item, parent, false);
			convertView.setTag(vh);
			vh.container = (LinearLayout) convertView.findViewById(R.id.uri_item_bg);
			vh.titleView = (TextView) convertView.findViewById(R.id.url_index);
			vh.container.setOnClickListener(vh);
		}
		vh.bind(getEntry(position));
		return convertView;
	}
}
