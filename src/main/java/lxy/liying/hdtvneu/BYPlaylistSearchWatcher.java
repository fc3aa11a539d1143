/*
 * Filters BY_PListActivity's program list each time the search text changes. It rebuilds
 * searchResults, passes them with the query to the adapter, refreshes the list and updates the
 * result count; the other two callbacks do nothing.
 */
package lxy.liying.hdtvneu;

import android.text.Editable;
import android.text.TextWatcher;

// 搜索框的文本监听器，按输入内容过滤列表
class BYPlaylistSearchWatcher implements TextWatcher {
    final BY_PListActivity activity;

    BYPlaylistSearchWatcher(BY_PListActivity by_pListActivity) {
        activity = by_pListActivity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query is upper-cased before the substring test, so it only matches upper-case text
        // in getSearchKey(); an empty query matches every program.
        String key = s.toString().toUpperCase();
        // Cleared first so no result from the previous query survives; a null or empty programList
        // leaves zero results.
        activity.searchResults.clear();
        if (activity.programList != null && activity.programList.size() > 0) {
            for (int i = 0; i < activity.programList.size(); i++) {
                if (activity.programList.get(i).getSearchKey().contains(key))
                    activity.searchResults.add(activity.programList.get(i));
            }
        }
        activity.adapter.updateData(activity.searchResults, key);
        activity.adapter.notifyDataSetChanged();
        activity.listView.invalidate();
        activity.resultCountText.setText("共有" + activity.searchResults.size() + "个搜索结果");
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
