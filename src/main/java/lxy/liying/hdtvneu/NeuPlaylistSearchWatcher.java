/*
 * Narrows NEU_PListActivity's program list as the search text changes. It refills searchResults
 * with each program whose search key contains the query, and hands them and the query to the
 * adapter. It then refreshes the list and shows the match count; the before and after callbacks
 * are empty.
 */
package lxy.liying.hdtvneu;

import android.text.Editable;
import android.text.TextWatcher;

// 搜索框的文本监听器，按输入内容过滤列表
final class NeuPlaylistSearchWatcher implements TextWatcher {
    final NEU_PListActivity activity;

    NeuPlaylistSearchWatcher(NEU_PListActivity neu_pListActivity) {
        activity = neu_pListActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Upper-casing the query means it only matches upper-case text in getSearchKey(); an empty
        // query matches every program.
        String key = s.toString().toUpperCase();
        // Cleared first so earlier matches never carry over; a null or empty programList yields
        // zero results.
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
