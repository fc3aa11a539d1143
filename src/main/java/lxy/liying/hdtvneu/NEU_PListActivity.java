/*
 * The main screen shows the online channel list from MainService in a searchable list. onCreate
 * wires the views and gives this activity to the search listener, the text watcher and the service
 * connection, then binds MainService. The list comes back through onPrograms, which keeps it,
 * publishes it as MyApp.cachedItems and refreshes the adapter. openBackupList and openShare open
 * the bundled list and the sharing screen. The static isSearching flag decides whether Back leaves
 * search mode or closes this screen.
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

import lxy.liying.hdtvneu.adapter.ProgramReviewAdapter;
import lxy.liying.hdtvneu.app.MyApp;
import lxy.liying.hdtvneu.service.ListReceiver;
import lxy.liying.hdtvneu.service.LoaderBinder;
import lxy.liying.hdtvneu.service.MainService;
import lxy.liying.hdtvneu.task.ListItem;

// 主界面：在线频道列表，可搜索、直播和回看
public class NEU_PListActivity extends KeyboardDismissActivity implements ListReceiver {
    /**
     * Static and separate from BY_PListActivity's flag, so all instances of this screen share it.
     */
    static boolean isSearching;

    TextView titleView;
    EditText searchEdit;
    View searchButton;
    TextView resultCountText;
    View headerView;
    ListView listView;
    ProgramReviewAdapter adapter;
    /**
     * Starts empty so that onResume can publish a list before the service has answered.
     */
    List<ListItem> programList = new ArrayList<ListItem>();
    List<ListItem> searchResults = new ArrayList<ListItem>();
    LoaderBinder loaderBinder;
    private NeuPlaylistServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neu_plist);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.app_name);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchButton = findViewById(R.id.search_button);
        resultCountText = (TextView) findViewById(R.id.result_count);
        headerView = findViewById(R.id.header);
        listView = (ListView) findViewById(R.id.list);
        adapter = new ProgramReviewAdapter(this);
        listView.setAdapter(adapter);
        searchButton.setOnClickListener(new NeuPlaylistSearchClickListener(this));
        searchEdit.addTextChangedListener(new NeuPlaylistSearchWatcher(this));
        connection = new NeuPlaylistServiceConnection(this);
        // Binding starts MainService if needed; onDestroy unbinds, so every create must be matched
        // by that unbind.
        bindService(new Intent(this, MainService.class), connection, BIND_AUTO_CREATE);
    }

    void onServiceBound(LoaderBinder binder) {
        // The list is already being fetched; it arrives in onPrograms.
    }

    @Override
    public void onPrograms(List programs) {
        programList = programs;
        MyApp.cachedItems = programs;
        // An empty search key shows the whole list.
        adapter.updateData(programList, "");
        adapter.notifyDataSetChanged();
    }

    /**
     * The View parameter matches the signature a click handler needs; its value is not used.
     */
    public void openBackupList(View v) {
        startActivity(new Intent(this, BY_PListActivity.class));
    }

    public void openShare(View v) {
        startActivity(new Intent(this, ShareActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes this screen's list again, because the bundled list screen replaces the shared
        // cachedItems while it is open.
        MyApp.cachedItems = programList;
    }

    @Override
    public void onBackPressed() {
        // While searching, Back only resets the search UI; otherwise the activity closes as usual.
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
