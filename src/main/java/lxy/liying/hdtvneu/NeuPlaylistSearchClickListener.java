/*
 * Puts NEU_PListActivity into search mode on a click of its search button. It hides the title and
 * header, and shows and focuses the search field. It shows a count equal to the full program list,
 * sets the static isSearching flag and then toggles the soft keyboard.
 */
package lxy.liying.hdtvneu;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

// 搜索按钮的单击处理：显示搜索框并弹出输入法
final class NeuPlaylistSearchClickListener implements OnClickListener {
    final NEU_PListActivity activity;

    NeuPlaylistSearchClickListener(NEU_PListActivity neu_pListActivity) {
        activity = neu_pListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.titleView.setVisibility(View.GONE);
        activity.searchEdit.setVisibility(View.VISIBLE);
        activity.searchButton.setBackgroundResource(R.drawable.search_cancel);
        // programList is used without a null check, so it must be loaded before the click; the
        // search watcher overwrites this count as soon as text changes.
        activity.resultCountText.setText("共有" + activity.programList.size() + "个搜索结果");
        activity.headerView.setVisibility(View.GONE);
        NEU_PListActivity.isSearching = true;
        activity.searchEdit.requestFocus();
        // 強制彈出輸入法
        InputMethodManager inputManager =
                (InputMethodManager) activity.searchEdit.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
