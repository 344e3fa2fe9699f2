/*
 * Lists the notification messages stored in the local ORMLite database, newest first, and marks
 * them read. onCreate gets the shared RequDBHelper and a DAO for UserNotificationMsg. onResume
 * shows the progress bar and calls loadMessages each time the screen comes back. onDestroy
 * releases the helper. If the DAO could not be created, loadMessages only hides the progress bar.
 */
package com.seldafen.requ;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.seldafen.requ.db.RequDBHelper;
import com.seldafen.requ.model.UserNotificationMsg;

import java.util.List;

public class MessagesActivity extends BaseActivity {

    /**
     * Stays null when creating the DAO fails in onCreate, and loadMessages then skips all database
     * work.
     */
    private Dao<UserNotificationMsg, Long> messageDao = null;
    private RequDBHelper dbHelper = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messages;
    }

    public void loadMessages() {
        ListView messageList = findViewById(R.id.messageList);
        ImageView noMessages = findViewById(R.id.noMessages);

        if (messageDao != null) {
            try {
                QueryBuilder<UserNotificationMsg, Long> queryBuilder = messageDao.queryBuilder();
                // False means descending order, so the largest timestamp comes first.
                queryBuilder.orderBy("timestamp", false);
                List<UserNotificationMsg> messages = queryBuilder.query();

                // An empty result shows the placeholder image and sets no adapter.
                if (messages != null && messages.size() > 0) {
                    noMessages.setVisibility(View.GONE);
                    MessageListAdapter adapter = new MessageListAdapter(messages, this);
                    messageList.setAdapter(adapter);
                } else {
                    noMessages.setVisibility(View.VISIBLE);
                }

                // Runs after the query, so the listed messages are the ones loaded beforehand;
                // only rows whose msgReadStatus is null become read, and rows with any other
                // status are left alone.
                UpdateBuilder<UserNotificationMsg, Long> updateBuilder = messageDao.updateBuilder();
                updateBuilder.updateColumnValue("msgReadStatus", "read");
                updateBuilder.where().isNull("msgReadStatus");
                updateBuilder.update();

                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The stored unread count is reset to zero because all unread rows were just
                    // marked read.
                    editor.putLong("REQU_UNREAD_MESSAGE_COUNT", 0);
                    editor.apply();
                }
            } catch (Exception ex) {
                Log.d("MessagesActivity", ex.getMessage());
            }
        }

        // Hidden on every path, including when the DAO is missing or the query failed.
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // OpenHelperManager counts getHelper calls, so each successful call here must be
            // paired with the releaseHelper in onDestroy.
            dbHelper = OpenHelperManager.getHelper(this, RequDBHelper.class);
            messageDao = DaoManager.createDao(dbHelper.getConnectionSource(),
                    UserNotificationMsg.class);
        } catch (Exception e) {
            Log.e("MessagesActivity", e.getLocalizedMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.global, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Display loading progress and load message from local dB
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        // Releases only when a helper was obtained, which keeps ORMLite's usage count balanced.
        if (dbHelper != null) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
            messageDao = null;
        }
        super.onDestroy();
    }
}
