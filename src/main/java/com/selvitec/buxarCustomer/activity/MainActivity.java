/*
 * Launcher screen that loads the device config and then finds a property by QR code or by search.
 * On creation it fetches the config from ApiClient, saves its circle, start character, full name
 * and minimum length in SessionManager, and shows an update dialog when the server names a newer
 * app version. The search button reads the field. Text that Utility.validateQrCode accepts opens
 * DetailsActivity straight away; other text goes to searchProperty, and the results fill the
 * SearchAdapter. Tapping a result opens its details the same way, through openDetails and the
 * "qrString" extra.
 */
package com.selvitec.buxarCustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitec.buxarCustomer.ApplicationClass;
import com.selvitec.buxarCustomer.R;
import com.selvitec.buxarCustomer.adapter.SearchAdapter;
import com.selvitec.buxarCustomer.api.ApiClient;
import com.selvitec.buxarCustomer.api.DataSource;
import com.selvitec.buxarCustomer.modal.ConfigModal;
import com.selvitec.buxarCustomer.modal.SearchModal;
import com.selvitec.buxarCustomer.utils.SessionManager;
import com.selvitec.buxarCustomer.utils.Utility;

import java.util.List;

/**
 * The launcher. It loads the device config, then opens a property by its QR code or searches for
 * it.
 */
public class MainActivity extends AppCompatActivity {

    EditText searchEditText;
    Button searchButton;
    TextView emptyMessageTextView;
    RecyclerView recyclerView;
    SearchAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        searchEditText = findViewById(R.id.searchEditText);
        searchButton = findViewById(R.id.searchButton);
        emptyMessageTextView = findViewById(R.id.emptyMessageTextView);
        recyclerView = findViewById(R.id.recyclerView);

        // The adapter starts with no data. Its row callback hands the row's qrCode to openDetails,
        // so search results and typed codes reach DetailsActivity the same way.
        searchAdapter = new SearchAdapter(this, null, modal -> openDetails(modal.getQrCode()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);

        searchButton.setOnClickListener(view -> search());

        // The fetch starts in onCreate, so it runs again whenever the activity is created anew,
        // and each success overwrites the saved values.
        getDeviceConfig();
    }

    private void getDeviceConfig() {
        ApiClient.getClient().getDeviceConfig(new DataSource.GetDeviceConfigCallback() {
            @Override
            public void onSuccess(ConfigModal.Data data) {
                // The values are stored through the application context, so they outlive this
                // activity and are read later by other screens.
                SessionManager sessionManager = new SessionManager(ApplicationClass.getContext());
                sessionManager.saveCircle(data.getCircle());
                sessionManager.saveStartCharacter(data.getStartCharacter());
                sessionManager.saveFullName(data.getFullName());
                sessionManager.saveMinLength(data.getLength());

                // A forced update closes the app when its dialog goes.
                ConfigModal.CustomerApp customerApp = data.getCustomerApp();
                // The dialog appears only when the server version is strictly greater than the
                // installed one: server 3 over installed 2 shows it, while equal versions or a
                // missing customerApp block skip it.
                if (customerApp != null && customerApp.getAppVersion() > Utility.getAppVersion()) {
                    // Only a forceUpdate of exactly 1 is forced; 0 or any other value gives an
                    // optional dialog with no close action.
                    boolean isForceUpdate = customerApp.getForceUpdate() == 1;
                    Utility.showUpdateDialog(MainActivity.this, isForceUpdate, isForceUpdate ? MainActivity.this::finishAffinity : null);
                }
            }

            @Override
            public void onFailure(String error, String errorHeader) {
                // On failure nothing is saved, so any values stored by an earlier run stay in
                // SessionManager.
                Utility.showAlert(MainActivity.this, error, errorHeader, "OK", false, null);
            }
        });
    }

    /**
     * Text that is a valid QR code opens its property; any other text is searched for.
     */
    private void search() {
        String text = searchEditText.getText().toString().trim();
        // The check runs after trim, so a field of only spaces counts as empty and gets the error
        // instead of a search.
        if (text.isEmpty()) {
            searchEditText.setError(getString(R.string.enter_qr_code_number));
            return;
        }
        Utility.hideKeyboard(searchEditText);
        // A code that passes validation opens its details without a network call; only other text
        // is sent to the search.
        if (Utility.validateQrCode(text)) {
            openDetails(text);
            return;
        }

        // The message view shows a searching notice while the request is in flight, and the
        // callbacks below replace it.
        showMessage(getString(R.string.searching));
        ApiClient.getClient().searchProperty(text, 1, new DataSource.SearchPropertyCallback() {
            @Override
            public void onSuccess(SearchModal.Data data) {
                List<SearchModal.Property> properties = data.getProperties();
                // The adapter is updated before the empty check, so an empty or null result also
                // clears the rows of an earlier search.
                searchAdapter.updateData(properties);
                if (properties == null || properties.isEmpty()) {
                    showMessage(getString(R.string.no_property_found_with_this_qr_code));
                } else {
                    emptyMessageTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error, String errorHeader) {
                // Failure clears the list and puts the server's error text in the same message
                // view.
                searchAdapter.updateData(null);
                showMessage(error);
            }
        });
    }

    private void showMessage(String message) {
        emptyMessageTextView.setText(message);
        emptyMessageTextView.setVisibility(View.VISIBLE);
    }

    private void openDetails(String qrString) {
        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra("qrString", qrString);
        startActivity(intent);
        // The event is logged after the activity start, with the code that was opened.
        Utility.addEvents("Main Activity", "Opening property details of : " + qrString);
    }
}
