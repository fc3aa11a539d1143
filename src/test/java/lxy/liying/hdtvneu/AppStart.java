/*
 * Can be run from a main method: JUnitCore runs the nested Host test, prints the trace of any
 * failure, and exits with 0 on success and 1 otherwise. Host starts the app through AppTestBase,
 * then prints the list's title and each row's number and name.
 */
package lxy.liying.hdtvneu;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, its Android host, against the site stand-in and prints what
 * the live list shows once the splash has passed.
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Host extends AppTestBase {
        @Test
        public void start() throws InterruptedException {
            NEU_PListActivity list = startApp();
            System.out.println(list.titleView.getText());
            for (int i = 0; i < list.adapter.getCount(); i++) {
                // Rows are built directly from the adapter, so this works even though the ListView
                // is never laid out.
                android.view.View row = row(list.listView, i);
                System.out.println(((TextView) row.findViewById(R.id.number_of_program)).getText() + "  "
                        + ((TextView) row.findViewById(R.id.name_of_program)).getText());
            }
        }
    }
}
