/*
 * Switches BY_PListActivity into search mode when the search button is clicked. It hides the title
 * and header, and shows and focuses the search field. It shows a result count equal to the whole
 * program list, raises the static isSearching flag, and then toggles the soft keyboard.
 */
package lxy.liying.hdtvneu;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

// 搜索按钮的单击处理：显示搜索框并弹出输入法
class BYPlaylistSearchClickListener implements OnClickListener {

    final BY_PListActivity activity;

    BYPlaylistSearchClickListener(BY_PListActivity by_pListActivity) {
        activity = by_pListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.titleView.setVisibility(View.GONE);
        activity.searchEdit.setVisibility(View.VISIBLE);
        activity.searchButton.setBackgroundResource(R.drawable.search_cancel);
        // Reads programList without a null check, so the list must exist before the button is
        // clicked; the search watcher replaces this count once text changes.
        activity.resultCountText.setText("共有" + activity.programList.size() + "个搜索结果");
        activity.headerView.setVisibility(View.GONE);
        BY_PListActivity.isSearching = true;
        activity.searchEdit.requestFocus();
        // 強制彈出輸入法
        InputMethodManager inputManager =
                (InputMethodManager) activity.searchEdit.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
