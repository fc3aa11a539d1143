/*
 * Shows the channel list bundled with the app as a searchable list that a rightward swipe closes.
 * onCreate wires the views and hands this activity to the search click listener, the text watcher
 * and the service connection, then binds MainService. The programmes come back through onPrograms,
 * which keeps them in programList, publishes them as MyApp.cachedItems and refreshes the adapter.
 * The static isSearching flag decides what Back does: leave search mode and restore the title bar,
 * or close the screen.
 */
package lxy.liying.hdtvneu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lxy.liying.hdtvneu.adapter.ProgramAdapter;
import lxy.liying.hdtvneu.app.MyApp;
import lxy.liying.hdtvneu.service.ListCallback;
import lxy.liying.hdtvneu.service.LoaderBinder;
import lxy.liying.hdtvneu.service.MainService;
import lxy.liying.hdtvneu.task.ListItem;

// 备用频道列表：应用自带的频道，可搜索，向右滑动关闭
public class BY_PListActivity extends KeyboardDismissSwipeActivity implements ListCallback {
    /**
     * Static, so every instance of this class shares one flag and it outlives any single screen;
     * onBackPressed reads it and clears it.
     */
    static boolean isSearching;

    TextView titleView;
    EditText searchEdit;
    View searchButton;
    TextView resultCountText;
    View headerView;
    ListView listView;
    ProgramAdapter adapter;
    /**
     * Starts empty so that onResume can publish a list before the service has delivered anything.
     */
    List<ListItem> programList = new ArrayList<ListItem>();
    List<ListItem> searchResults = new ArrayList<ListItem>();
    LoaderBinder loaderBinder;
    private BYPlaylistServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.by_plist);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.backup_list);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchButton = findViewById(R.id.search_button);
        resultCountText = (TextView) findViewById(R.id.result_count);
        headerView = findViewById(R.id.header);
        listView = (ListView) findViewById(R.id.list);
        adapter = new ProgramAdapter(this);
        listView.setAdapter(adapter);
        searchButton.setOnClickListener(new BYPlaylistSearchClickListener(this));
        searchEdit.addTextChangedListener(new BYPlaylistSearchWatcher(this));
        connection = new BYPlaylistServiceConnection(this);
        // BIND_AUTO_CREATE starts MainService if it is not running. onDestroy releases this
        // binding, so each create is paired with that unbind.
        bindService(new Intent(this, MainService.class), connection, BIND_AUTO_CREATE);
    }

    void onServiceBound(LoaderBinder binder) {
        // The bundled list is already being read; it arrives in onPrograms.
    }

    @Override
    public void onPrograms(List programs) {
        // The received list object itself becomes both programList and the shared cachedItems. The
        // empty search key makes the adapter show every row.
        programList = programs;
        MyApp.cachedItems = programs;
        adapter.updateData(programList, "");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes this screen's list again on return, because another screen, such as the live
        // list in its onPrograms or onResume, may have replaced the shared cachedItems while this
        // one was hidden.
        MyApp.cachedItems = programList;
    }

    @Override
    public void onBackPressed() {
        // In search mode, Back only clears the query and restores the title, header and search
        // icon; the activity stays open.
        if (isSearching) {
            isSearching = false;
            searchEdit.setText("");
            searchEdit.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            searchButton.setBackgroundResource(R.drawable.search);
            resultCountText.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }
}
