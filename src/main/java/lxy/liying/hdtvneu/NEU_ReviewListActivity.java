/*
 * Lists a channel's recorded programmes grouped by day. onCreate reads the program array, attaches
 * an empty expandable list and binds MainService. Once bound, onServiceBound asks the binder for
 * the channel's page by its key, and the HTML arrives in onTime. onTime scans the page in document
 * order with DAY_OR_PROGRAM: each heading opens a new group, each programme link joins the latest
 * group, and the result replaces the adapter's data together with the channel page URL.
 */
package lxy.liying.hdtvneu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lxy.liying.hdtvneu.adapter.GroupedProgramAdapter;
import lxy.liying.hdtvneu.app.MyApp;
import lxy.liying.hdtvneu.bean.ReviewGroup;
import lxy.liying.hdtvneu.bean.ReviewItem;
import lxy.liying.hdtvneu.service.ListReceiver;
import lxy.liying.hdtvneu.service.LoaderBinder;
import lxy.liying.hdtvneu.service.MainService;
import lxy.liying.hdtvneu.service.StringCallback;
import lxy.liying.hdtvneu.task.LoadMode;

// 回看列表：一个频道按日期分组的节目
public class NEU_ReviewListActivity extends SwipeBackActivity implements ListReceiver, StringCallback {
    // A day heading, or a programme link whose text is its start time, a space and its name.
    private static final Pattern DAY_OR_PROGRAM =
            Pattern.compile("<h4>(.+?)</h4>|<a href=\"(.+?)\">(\\S+) (.+?)</a>");

    LoaderBinder loaderBinder;
    LoadMode loadMode = LoadMode.NORMAL;
    private String[] program;
    private GroupedProgramAdapter adapter;
    private NeuReviewServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_list);
        // [0] the channel's name, [1] its key
        program = getIntent().getStringArrayExtra("program");
        ((TextView) findViewById(R.id.title)).setText(program[0]);
        adapter = new GroupedProgramAdapter(this);
        // Empty data lets the list be attached before the page arrives; onTime replaces the null
        // URL.
        adapter.setData(new ArrayList(), new ArrayList(), null);
        ((ExpandableListView) findViewById(R.id.list)).setAdapter(adapter);
        connection = new NeuReviewServiceConnection(this);
        bindService(new Intent(this, MainService.class), connection, BIND_AUTO_CREATE);
    }

    void onServiceBound(LoaderBinder binder) {
        // program[1] is the channel key, and the answer comes back to onTime on this activity.
        binder.fetchTime(program[1], this);
    }

    @Override
    public void onPrograms(List programs) {
        // Only publishes the list through MyApp.cachedItems; this screen shows no channel list
        // itself.
        MyApp.cachedItems = programs;
    }

    @Override
    public void onTime(String page) {
        List<ReviewGroup> groups = new ArrayList<ReviewGroup>();
        List<List<ReviewItem>> children = new ArrayList<List<ReviewItem>>();
        Matcher matcher = DAY_OR_PROGRAM.matcher(page);
        while (matcher.find()) {
            // Group 1 is set only for a heading. For example, '<h4>Mon</h4><a href="a.m3u8">08:00
            // News</a>' gives a group 'Mon' with one row: title '08:00 News', name 'News' and page
            // 'a.m3u8'.
            if (matcher.group(1) != null) {
                groups.add(new ReviewGroup(matcher.group(1)));
                children.add(new ArrayList<ReviewItem>());
            } else if (!children.isEmpty()) {
                // Links that come before the first heading are dropped, because there is no group
                // to put them in.
                children.get(children.size() - 1).add(new ReviewItem(
                        matcher.group(3) + " " + matcher.group(4), matcher.group(4), matcher.group(2)));
            }
        }
        // The two lists stay parallel: children.get(i) holds the rows under groups.get(i), and a
        // day without links keeps an empty list.
        adapter.setData(groups, children, "http://hdtv.neu6.edu.cn/time-select?p=" + program[1]);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }
}
